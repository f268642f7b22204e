/*
 * Describes one GraphQL query that fetches a page of story entries, each with a cover string and
 * nested content pages whose colors and text blocks arrive as small objects, and turns the reply
 * into immutable Java value objects. A caller builds the query through Builder or the constructor
 * and passes page and objectid as Input values. Variables keeps only the defined values and
 * serializes them. The Apollo runtime sends QUERY_DOCUMENT with those variables through
 * composeRequestBody, then parse hands the reply to Data.Mapper, which descends through the
 * Stories_egov_mobile, Content, Page and Text mappers in turn. Each value class pairs a
 * $responseFields array with a Mapper that reads it and a marshaller that writes it in the same
 * index order, and each caches its toString and hashCode.
 */
package kz.fenvomex.mgov;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import type.CustomType;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData returns its
 * argument unchanged. Variables carries the two optional inputs.
 */
public final class GetAllStoriesQuery implements Query<GetAllStoriesQuery.Data, GetAllStoriesQuery.Data, GetAllStoriesQuery.Variables> {
  /**
   * Returned by operationId() and read nowhere else in this class.
   */
  public static final String OPERATION_ID = "0c5e20b7016ed82b4dbb38adeb75f8035ebd8bdb23c98cd2f4238d8d98107edd";

  /**
   * The indented text is minified once, at class load. The platform filter, the sort order and the
   * size of 4 are literals in the text, so only the page and objectid variables change between
   * requests. Each field selected here needs a matching entry in the $responseFields array of the
   * class that reads it. __typename is selected at every object level because each nested mapper
   * reads it as a required field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getAllStories($page: Int, $objectid: String) {\n"
        + "  stories_egov_mobile(platform: {name: \"eq:iOS\"}, _sort: \"priority:asc\", _size: 4, _page: $page, objectid: $objectid) {\n"
        + "    __typename\n"
        + "    objectid\n"
        + "    cover\n"
        + "    content {\n"
        + "      __typename\n"
        + "      pages {\n"
        + "        __typename\n"
        + "        identifier\n"
        + "        title\n"
        + "        titlecolor {\n"
        + "          __typename\n"
        + "          rgb\n"
        + "        }\n"
        + "        image\n"
        + "        backgroundimage\n"
        + "        backgroundcolor {\n"
        + "          __typename\n"
        + "          rgb\n"
        + "        }\n"
        + "        textareabackgoundcolor {\n"
        + "          __typename\n"
        + "          rgb\n"
        + "        }\n"
        + "        closebuttoncolor {\n"
        + "          __typename\n"
        + "          rgb\n"
        + "        }\n"
        + "        text {\n"
        + "          __typename\n"
        + "          gravity {\n"
        + "            __typename\n"
        + "            value\n"
        + "          }\n"
        + "          textweight {\n"
        + "            __typename\n"
        + "            value\n"
        + "          }\n"
        + "          textcolor {\n"
        + "            __typename\n"
        + "            rgb\n"
        + "          }\n"
        + "          textsize\n"
        + "          icon\n"
        + "          label\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * name() returns the same operation name that follows "query" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAllStories";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so a query instance always
   * sends the same page and objectid.
   */
  private final GetAllStoriesQuery.Variables variables;

  /**
   * Both arguments must be Input wrappers, never null. A missing value is written as
   * Input.absent(), not as null. A null wrapper makes Utils.checkNotNull throw a
   * NullPointerException that carries the given message.
   */
  public GetAllStoriesQuery(@NotNull Input<Integer> page, @NotNull Input<String> objectid) {
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(objectid, "objectid == null");
    variables = new GetAllStoriesQuery.Variables(page, objectid);
  }

  /**
   * The runtime uses this minified text, not the indented source above, whenever the document goes
   * into the request body.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAllStoriesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAllStoriesQuery.Data> responseFieldMapper() {
    // Creates a fresh mapper tree on each call. Data.Mapper creates its child mapper as a field,
    // and each child does the same for its own children. One call therefore builds the whole
    // chain, down to the leaf color mappers.
    return new GetAllStoriesQuery.Data.Mapper();
  }

  /**
   * Both variables start absent, so build() with no setter calls gives a query whose variables map
   * is empty.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    // Returns the same shared constant for every query instance.
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<GetAllStoriesQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. SimpleOperationResponseParser reads the response and uses
    // responseFieldMapper() for the data part, so the Mapper chain below decides how each field is
    // read.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetAllStoriesQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can do the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetAllStoriesQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default scalar adapters. Whatever adapters are used must decode CustomType.LONG to
    // a Long, because Text.Mapper casts the textsize value to Long.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<GetAllStoriesQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // false turns off automatic persisted queries, and true puts the full query document in the
    // body. The no-argument overload below uses the same choice.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Only this overload lets the caller pick both flags. The other two always pass false for
    // autoPersistQueries and true for withQueryDocument.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetAllStoriesQuery.Data wrapData(GetAllStoriesQuery.Data data) {
    // Identity, because the wrapped data type of this operation is Data itself.
    return data;
  }

  /**
   * Keeps the raw Input wrappers for the accessors, plus a separate ordered map that holds only
   * the defined values for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so page always comes before objectid when both are
     * present. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> page;

    private final Input<String> objectid;

    Variables(@NotNull Input<Integer> page, @NotNull Input<String> objectid) {
      this.page = page;
      this.objectid = objectid;
      // Only defined inputs are copied. An absent input leaves no key at all, while a defined null
      // is stored as a null value. For example, Builder.page(null) with no objectid gives the map
      // {page=null}, and an untouched builder gives {}.
      if (page.defined) {
        valueMap.put("page", page.value);
      }
      if (objectid.defined) {
        valueMap.put("objectid", objectid.value);
      }
    }

    /**
     * Returns the wrapper itself, so a caller can tell an absent page from a defined null by its
     * defined flag.
     */
    public Input<Integer> page() {
      return this.page;
    }

    public Input<String> objectid() {
      return this.objectid;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Repeats the defined checks instead of reading valueMap, so the written variables match the
      // map entry for entry. It writes the Integer page with writeInt and objectid with
      // writeString, in that order.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (page.defined) {
            writer.writeInt("page", page.value);
          }
          if (objectid.defined) {
            writer.writeString("objectid", objectid.value);
          }
        }
      };
    }
  }

  /**
   * Value object for a page's title color: __typename plus an optional rgb string. Textcolor,
   * Textareabackgoundcolor, Closebuttoncolor and Backgroundcolor have the same two-field layout
   * and the same method bodies.
   */
  public static class Titlecolor {
    /**
     * Index 0 is the required __typename (fourth argument false) and index 1 is the optional rgb.
     * The marshaller and the Mapper address fields by these indices, so reordering the array
     * without changing both would swap values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("rgb", "rgb", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String rgb;

    /**
     * Cache for toString. It is filled on first use from final fields and never reset.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set after $hashCode, and both are volatile, so a thread that sees true also sees the stored
     * hash. Two threads racing on the first call only compute the same value twice.
     */
    private volatile boolean $hashCodeMemoized;

    public Titlecolor(@NotNull String __typename, @Nullable String rgb) {
      // A null __typename throws NullPointerException here. This is also how a response that lacks
      // the field fails when Mapper builds the object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rgb = rgb;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String rgb() {
      return this.rgb;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes __typename and then rgb, the same indices Mapper.map reads, so write and read
      // address each field the same way.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], rgb);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Titlecolor{"
          + "__typename=" + __typename + ", "
          + "rgb=" + rgb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Titlecolor) {
        Titlecolor that = (Titlecolor) o;
        // __typename is compared directly because the constructor guarantees it is non-null. rgb
        // is compared null-safely, so two colors that both lack rgb are equal.
        return this.__typename.equals(that.__typename)
         && (this.rgb == null ? that.rgb == null : this.rgb.equals(that.rgb));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and then xors in each field, in declaration order, letting int
      // overflow wrap; a null field adds 0. For __typename "a" and rgb null: 1 × 1000003 =
      // 1000003, xor 97 gives 999970, times 1000003 wraps to -754380058, and xor 0 leaves
      // -754380058.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (rgb == null) ? 0 : rgb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Titlecolor> {
      @Override
      public Titlecolor map(ResponseReader reader) {
        // Reads fields in $responseFields order. A missing rgb reads as null, and the object is
        // built only after both reads.
        final String __typename = reader.readString($responseFields[0]);
        final String rgb = reader.readString($responseFields[1]);
        return new Titlecolor(__typename, rgb);
      }
    }
  }

  /**
   * A text block's weight, held as an optional string value beside __typename. Gravity has the
   * same shape, and Text.Mapper is the only code here that builds either one.
   */
  public static class Textweight {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Same contract as the other small value classes: only __typename is checked, and value may be
     * null.
     */
    public Textweight(@NotNull String __typename, @Nullable String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // value goes out as a plain string at index 1, matching the forString declaration in
          // $responseFields.
          writer.writeString($responseFields[1], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Textweight{"
          + "__typename=" + __typename + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Textweight) {
        Textweight that = (Textweight) o;
        // value is compared null-safely, so two weights without a value are equal when their
        // __typename matches.
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same 1000003 scheme as Gravity over the same two fields, so a Textweight and a
      // Gravity with equal strings hash alike. equals still separates them through its instanceof
      // check.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Textweight> {
      @Override
      public Textweight map(ResponseReader reader) {
        // Builds the object only after reading both fields, so a failed required __typename read
        // never yields a half-built value.
        final String __typename = reader.readString($responseFields[0]);
        final String value = reader.readString($responseFields[1]);
        return new Textweight(__typename, value);
      }
    }
  }

  /**
   * Color of a text block, reached only through the textcolor field that Text.Mapper reads.
   */
  public static class Textcolor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("rgb", "rgb", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String rgb;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Textcolor(@NotNull String __typename, @Nullable String rgb) {
      // The only check is on __typename. rgb is stored as given, including null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rgb = rgb;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String rgb() {
      return this.rgb;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], rgb);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached. The format is the class name followed by both fields, with null
      // printed as "null".
      if ($toString == null) {
        $toString = "Textcolor{"
          + "__typename=" + __typename + ", "
          + "rgb=" + rgb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Textcolor) {
        Textcolor that = (Textcolor) o;
        return this.__typename.equals(that.__typename)
         && (this.rgb == null ? that.rgb == null : this.rgb.equals(that.rgb));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-field hash scheme as Titlecolor. For "a" with a null rgb it also gives
      // -754380058.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (rgb == null) ? 0 : rgb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Textcolor> {
      @Override
      public Textcolor map(ResponseReader reader) {
        // Reads __typename first because it is declared first in $responseFields, and the
        // marshaller writes in that same order.
        final String __typename = reader.readString($responseFields[0]);
        final String rgb = reader.readString($responseFields[1]);
        return new Textcolor(__typename, rgb);
      }
    }
  }

  /**
   * Color of a page's text area, read from the textareabackgoundcolor field of Page. The query
   * selection, the ResponseField name and Page's field all use this exact spelling, and they must
   * stay identical for the value to be found in the response.
   */
  public static class Textareabackgoundcolor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("rgb", "rgb", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String rgb;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Textareabackgoundcolor(@NotNull String __typename, @Nullable String rgb) {
      // Same rule as the sibling color classes: a null __typename throws, and a null rgb is kept.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rgb = rgb;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String rgb() {
      return this.rgb;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], rgb);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The cached string starts with the class name as spelled in the code.
        $toString = "Textareabackgoundcolor{"
          + "__typename=" + __typename + ", "
          + "rgb=" + rgb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Textareabackgoundcolor) {
        Textareabackgoundcolor that = (Textareabackgoundcolor) o;
        return this.__typename.equals(that.__typename)
         && (this.rgb == null ? that.rgb == null : this.rgb.equals(that.rgb));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized after the first call, like every hashCode in this file.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (rgb == null) ? 0 : rgb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Textareabackgoundcolor> {
      @Override
      public Textareabackgoundcolor map(ResponseReader reader) {
        // Reads index 0 then index 1, mirroring the marshaller above.
        final String __typename = reader.readString($responseFields[0]);
        final String rgb = reader.readString($responseFields[1]);
        return new Textareabackgoundcolor(__typename, rgb);
      }
    }
  }

  /**
   * One text block of a page: three nested style objects, a numeric size and two optional strings.
   */
  public static class Text {
    /**
     * Indices 1 to 3 are nested objects read through child mappers. textsize at index 4 is a
     * custom scalar tied to CustomType.LONG, so its value comes from the ScalarTypeAdapters given
     * to parse rather than from a plain string read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("gravity", "gravity", null, true, Collections.emptyList()),
      ResponseField.forObject("textweight", "textweight", null, true, Collections.emptyList()),
      ResponseField.forObject("textcolor", "textcolor", null, true, Collections.emptyList()),
      ResponseField.forCustomType("textsize", "textsize", null, true, CustomType.LONG, Collections.emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final Gravity gravity;

    @Nullable
    final Textweight textweight;

    @Nullable
    final Textcolor textcolor;

    @Nullable
    final Long textsize;

    @Nullable
    final String icon;

    @Nullable
    final String label;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required. Every style part and string may be null when the server leaves
     * it out.
     */
    public Text(@NotNull String __typename, @Nullable Gravity gravity, @Nullable Textweight textweight,
        @Nullable Textcolor textcolor, @Nullable Long textsize, @Nullable String icon,
        @Nullable String label) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.gravity = gravity;
      this.textweight = textweight;
      this.textcolor = textcolor;
      this.textsize = textsize;
      this.icon = icon;
      this.label = label;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Gravity gravity() {
      return this.gravity;
    }

    @Nullable
    public Textweight textweight() {
      return this.textweight;
    }

    @Nullable
    public Textcolor textcolor() {
      return this.textcolor;
    }

    @Nullable
    public Long textsize() {
      return this.textsize;
    }

    @Nullable
    public String icon() {
      return this.icon;
    }

    @Nullable
    public String label() {
      return this.label;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each nested object is written through its own marshaller. null is passed for an absent
          // one, which keeps the three ternaries free of NullPointerException.
          writer.writeObject($responseFields[1], gravity != null ? gravity.marshaller() : null);
          writer.writeObject($responseFields[2], textweight != null ? textweight.marshaller() : null);
          writer.writeObject($responseFields[3], textcolor != null ? textcolor.marshaller() : null);
          // The cast is needed because writeCustom takes a CustomTypeField. Index 4 was created
          // with forCustomType, so it holds that subtype.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], textsize);
          writer.writeString($responseFields[5], icon);
          writer.writeString($responseFields[6], label);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested objects print through their own cached toString, so this string holds the whole
        // style tree.
        $toString = "Text{"
          + "__typename=" + __typename + ", "
          + "gravity=" + gravity + ", "
          + "textweight=" + textweight + ", "
          + "textcolor=" + textcolor + ", "
          + "textsize=" + textsize + ", "
          + "icon=" + icon + ", "
          + "label=" + label
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Text) {
        Text that = (Text) o;
        // Nested style objects are compared with their own equals, so two text blocks are equal
        // only if every style value matches, including which ones are null.
        return this.__typename.equals(that.__typename)
         && (this.gravity == null ? that.gravity == null : this.gravity.equals(that.gravity))
         && (this.textweight == null ? that.textweight == null : this.textweight.equals(that.textweight))
         && (this.textcolor == null ? that.textcolor == null : this.textcolor.equals(that.textcolor))
         && (this.textsize == null ? that.textsize == null : this.textsize.equals(that.textsize))
         && (this.icon == null ? that.icon == null : this.icon.equals(that.icon))
         && (this.label == null ? that.label == null : this.label.equals(that.label));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven multiply-xor rounds, one per field in declaration order. Each nested object
      // contributes its own memoized hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (gravity == null) ? 0 : gravity.hashCode();
        h *= 1000003;
        h ^= (textweight == null) ? 0 : textweight.hashCode();
        h *= 1000003;
        h ^= (textcolor == null) ? 0 : textcolor.hashCode();
        h *= 1000003;
        h ^= (textsize == null) ? 0 : textsize.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Text> {
      /**
       * The child mappers are created once per Text.Mapper and reused for every text block read
       * through it.
       */
      final Gravity.Mapper gravityFieldMapper = new Gravity.Mapper();

      final Textweight.Mapper textweightFieldMapper = new Textweight.Mapper();

      final Textcolor.Mapper textcolorFieldMapper = new Textcolor.Mapper();

      @Override
      public Text map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ObjectReader gets a reader positioned on the nested gravity object and hands it to
        // the shared child mapper.
        final Gravity gravity = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Gravity>() {
          @Override
          public Gravity read(ResponseReader reader) {
            return gravityFieldMapper.map(reader);
          }
        });
        final Textweight textweight = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Textweight>() {
          @Override
          public Textweight read(ResponseReader reader) {
            return textweightFieldMapper.map(reader);
          }
        });
        final Textcolor textcolor = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Textcolor>() {
          @Override
          public Textcolor read(ResponseReader reader) {
            return textcolorFieldMapper.map(reader);
          }
        });
        // The cast throws ClassCastException if the adapter for CustomType.LONG returns anything
        // other than a Long.
        final Long textsize = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String icon = reader.readString($responseFields[5]);
        final String label = reader.readString($responseFields[6]);
        // The argument order follows the constructor, which matches $responseFields index order.
        return new Text(__typename, gravity, textweight, textcolor, textsize, icon, label);
      }
    }
  }

  /**
   * One entry of the top-level result list: an objectid, a cover string and the nested Content
   * that holds its pages.
   */
  public static class Stories_egov_mobile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("objectid", "objectid", null, true, Collections.emptyList()),
      ResponseField.forString("cover", "cover", null, true, Collections.emptyList()),
      ResponseField.forObject("content", "content", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String objectid;

    @Nullable
    final String cover;

    @Nullable
    final Content content;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Stories_egov_mobile(@NotNull String __typename, @Nullable String objectid,
        @Nullable String cover, @Nullable Content content) {
      // As in every nested class, only __typename is null-checked. objectid, cover and content may
      // be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.objectid = objectid;
      this.cover = cover;
      this.content = content;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String objectid() {
      return this.objectid;
    }

    @Nullable
    public String cover() {
      return this.cover;
    }

    @Nullable
    public Content content() {
      return this.content;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], objectid);
          writer.writeString($responseFields[2], cover);
          // content is written through its own marshaller, which in turn writes the pages list and
          // everything below it.
          writer.writeObject($responseFields[3], content != null ? content.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Stories_egov_mobile{"
          + "__typename=" + __typename + ", "
          + "objectid=" + objectid + ", "
          + "cover=" + cover + ", "
          + "content=" + content
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Stories_egov_mobile) {
        Stories_egov_mobile that = (Stories_egov_mobile) o;
        // content is compared by Content.equals, which recurses through Page and Text down to the
        // color objects, so comparing two stories walks the whole tree.
        return this.__typename.equals(that.__typename)
         && (this.objectid == null ? that.objectid == null : this.objectid.equals(that.objectid))
         && (this.cover == null ? that.cover == null : this.cover.equals(that.cover))
         && (this.content == null ? that.content == null : this.content.equals(that.content));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // content's own hash is memoized too, so the first call walks the tree once and later calls
      // at any level reuse the stored values.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (objectid == null) ? 0 : objectid.hashCode();
        h *= 1000003;
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Stories_egov_mobile> {
      /**
       * Created once per Stories_egov_mobile.Mapper. Since Data.Mapper holds a single
       * Stories_egov_mobile.Mapper, each responseFieldMapper() call gets exactly one
       * Content.Mapper.
       */
      final Content.Mapper contentFieldMapper = new Content.Mapper();

      @Override
      public Stories_egov_mobile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String objectid = reader.readString($responseFields[1]);
        final String cover = reader.readString($responseFields[2]);
        // A null content field yields null without reaching the Content mapper.
        final Content content = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        });
        return new Stories_egov_mobile(__typename, objectid, cover, content);
      }
    }
  }

  /**
   * One page of a story's content: title, identifier, two image strings, four color objects and a
   * list of text blocks.
   */
  public static class Page {
    /**
     * Index 9 is a list field whose elements are read and written as Text objects, unlike the
     * single-object fields at 3, 6, 7 and 8.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("identifier", "identifier", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forObject("titlecolor", "titlecolor", null, true, Collections.emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.emptyList()),
      ResponseField.forString("backgroundimage", "backgroundimage", null, true, Collections.emptyList()),
      ResponseField.forObject("backgroundcolor", "backgroundcolor", null, true, Collections.emptyList()),
      ResponseField.forObject("textareabackgoundcolor", "textareabackgoundcolor", null, true, Collections.emptyList()),
      ResponseField.forObject("closebuttoncolor", "closebuttoncolor", null, true, Collections.emptyList()),
      ResponseField.forList("text", "text", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String identifier;

    @Nullable
    final String title;

    @Nullable
    final Titlecolor titlecolor;

    @Nullable
    final String image;

    @Nullable
    final String backgroundimage;

    @Nullable
    final Backgroundcolor backgroundcolor;

    @Nullable
    final Textareabackgoundcolor textareabackgoundcolor;

    @Nullable
    final Closebuttoncolor closebuttoncolor;

    /**
     * Stored as given by the constructor. Because hashCode and toString are memoized, the list has
     * to stay unchanged after the Page is built, or the cached values go out of date.
     */
    @Nullable
    final List<Text> text;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Page(@NotNull String __typename, @Nullable String identifier, @Nullable String title,
        @Nullable Titlecolor titlecolor, @Nullable String image, @Nullable String backgroundimage,
        @Nullable Backgroundcolor backgroundcolor, @Nullable Textareabackgoundcolor textareabackgoundcolor,
        @Nullable Closebuttoncolor closebuttoncolor, @Nullable List<Text> text) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.identifier = identifier;
      this.title = title;
      this.titlecolor = titlecolor;
      this.image = image;
      this.backgroundimage = backgroundimage;
      this.backgroundcolor = backgroundcolor;
      this.textareabackgoundcolor = textareabackgoundcolor;
      this.closebuttoncolor = closebuttoncolor;
      this.text = text;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String identifier() {
      return this.identifier;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public Titlecolor titlecolor() {
      return this.titlecolor;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public String backgroundimage() {
      return this.backgroundimage;
    }

    @Nullable
    public Backgroundcolor backgroundcolor() {
      return this.backgroundcolor;
    }

    @Nullable
    public Textareabackgoundcolor textareabackgoundcolor() {
      return this.textareabackgoundcolor;
    }

    @Nullable
    public Closebuttoncolor closebuttoncolor() {
      return this.closebuttoncolor;
    }

    @Nullable
    public List<Text> text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], identifier);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], titlecolor != null ? titlecolor.marshaller() : null);
          writer.writeString($responseFields[4], image);
          writer.writeString($responseFields[5], backgroundimage);
          writer.writeObject($responseFields[6], backgroundcolor != null ? backgroundcolor.marshaller() : null);
          writer.writeObject($responseFields[7], textareabackgoundcolor != null ? textareabackgoundcolor.marshaller() : null);
          writer.writeObject($responseFields[8], closebuttoncolor != null ? closebuttoncolor.marshaller() : null);
          // The list writer casts the raw items to Text and calls marshaller() on each one, so
          // every element must be non-null.
          writer.writeList($responseFields[9], text, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Text item : (List<Text>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Page{"
          + "__typename=" + __typename + ", "
          + "identifier=" + identifier + ", "
          + "title=" + title + ", "
          + "titlecolor=" + titlecolor + ", "
          + "image=" + image + ", "
          + "backgroundimage=" + backgroundimage + ", "
          + "backgroundcolor=" + backgroundcolor + ", "
          + "textareabackgoundcolor=" + textareabackgoundcolor + ", "
          + "closebuttoncolor=" + closebuttoncolor + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Page) {
        Page that = (Page) o;
        // The text list uses List.equals, which compares elements in order, so the same blocks in
        // a different order make two pages unequal.
        return this.__typename.equals(that.__typename)
         && (this.identifier == null ? that.identifier == null : this.identifier.equals(that.identifier))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.titlecolor == null ? that.titlecolor == null : this.titlecolor.equals(that.titlecolor))
         && (this.image == null ? that.image == null : this.image.equals(that.image))
         && (this.backgroundimage == null ? that.backgroundimage == null : this.backgroundimage.equals(that.backgroundimage))
         && (this.backgroundcolor == null ? that.backgroundcolor == null : this.backgroundcolor.equals(that.backgroundcolor))
         && (this.textareabackgoundcolor == null ? that.textareabackgoundcolor == null : this.textareabackgoundcolor.equals(that.textareabackgoundcolor))
         && (this.closebuttoncolor == null ? that.closebuttoncolor == null : this.closebuttoncolor.equals(that.closebuttoncolor))
         && (this.text == null ? that.text == null : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Ten multiply-xor rounds in declaration order. The text list contributes List.hashCode,
      // which combines each Text's memoized hash in order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (identifier == null) ? 0 : identifier.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (titlecolor == null) ? 0 : titlecolor.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (backgroundimage == null) ? 0 : backgroundimage.hashCode();
        h *= 1000003;
        h ^= (backgroundcolor == null) ? 0 : backgroundcolor.hashCode();
        h *= 1000003;
        h ^= (textareabackgoundcolor == null) ? 0 : textareabackgoundcolor.hashCode();
        h *= 1000003;
        h ^= (closebuttoncolor == null) ? 0 : closebuttoncolor.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Page> {
      /**
       * Each color field gets its own mapper instance, even though four of the color classes share
       * the same layout. The Mappers return different types, so they cannot be shared.
       */
      final Titlecolor.Mapper titlecolorFieldMapper = new Titlecolor.Mapper();

      final Backgroundcolor.Mapper backgroundcolorFieldMapper = new Backgroundcolor.Mapper();

      final Textareabackgoundcolor.Mapper textareabackgoundcolorFieldMapper = new Textareabackgoundcolor.Mapper();

      final Closebuttoncolor.Mapper closebuttoncolorFieldMapper = new Closebuttoncolor.Mapper();

      final Text.Mapper textFieldMapper = new Text.Mapper();

      @Override
      public Page map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String identifier = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Titlecolor titlecolor = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Titlecolor>() {
          @Override
          public Titlecolor read(ResponseReader reader) {
            return titlecolorFieldMapper.map(reader);
          }
        });
        final String image = reader.readString($responseFields[4]);
        final String backgroundimage = reader.readString($responseFields[5]);
        final Backgroundcolor backgroundcolor = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Backgroundcolor>() {
          @Override
          public Backgroundcolor read(ResponseReader reader) {
            return backgroundcolorFieldMapper.map(reader);
          }
        });
        final Textareabackgoundcolor textareabackgoundcolor = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Textareabackgoundcolor>() {
          @Override
          public Textareabackgoundcolor read(ResponseReader reader) {
            return textareabackgoundcolorFieldMapper.map(reader);
          }
        });
        final Closebuttoncolor closebuttoncolor = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Closebuttoncolor>() {
          @Override
          public Closebuttoncolor read(ResponseReader reader) {
            return closebuttoncolorFieldMapper.map(reader);
          }
        });
        // readList calls this reader once per element. Each element is read as an object through
        // the shared textFieldMapper, and the list keeps response order.
        final List<Text> text = reader.readList($responseFields[9], new ResponseReader.ListReader<Text>() {
          @Override
          public Text read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Text>() {
              @Override
              public Text read(ResponseReader reader) {
                return textFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow constructor order, which is also $responseFields index order.
        return new Page(__typename, identifier, title, titlecolor, image, backgroundimage, backgroundcolor, textareabackgoundcolor, closebuttoncolor, text);
      }
    }
  }

  /**
   * A text block's gravity value: an optional string next to __typename, built only by
   * Text.Mapper.
   */
  public static class Gravity {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Gravity(@NotNull String __typename, @Nullable String value) {
      // A null __typename throws here. A null value is kept.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Gravity{"
          + "__typename=" + __typename + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Gravity) {
        Gravity that = (Gravity) o;
        // Compares __typename directly and value null-safely.
        return this.__typename.equals(that.__typename)
         && (this.value == null ? that.value == null : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme and the same numbers as Textweight for equal strings. For example, a
      // __typename of "a" with no value gives -754380058.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Gravity> {
      @Override
      public Gravity map(ResponseReader reader) {
        // Reads both fields in index order before building the object.
        final String __typename = reader.readString($responseFields[0]);
        final String value = reader.readString($responseFields[1]);
        return new Gravity(__typename, value);
      }
    }
  }

  /**
   * Root of the response: the single top-level list of stories. Unlike the nested classes it has
   * no __typename, so its constructor accepts any value, including a null list.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors the literals and variables in QUERY_DOCUMENT. Entries of kind
     * "Variable" refer to an operation variable by variableName, so "page" and "objectid" must
     * match the keys that Variables puts in valueMap. The field is optional (true), so a null list
     * is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("stories_egov_mobile", "stories_egov_mobile", new UnmodifiableMapBuilder<String, Object>(5)
      .put("platform", "{name:eq:iOS}")
      .put("_sort", "priority:asc")
      .put("_size", 4)
      .put("_page", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "page")
      .build())
      .put("objectid", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "objectid")
      .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final List<Stories_egov_mobile> stories_egov_mobile;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No null check. A missing list is kept as null, so callers must test stories_egov_mobile()
     * before iterating.
     */
    public Data(@Nullable List<Stories_egov_mobile> stories_egov_mobile) {
      this.stories_egov_mobile = stories_egov_mobile;
    }

    @Nullable
    public List<Stories_egov_mobile> stories_egov_mobile() {
      return this.stories_egov_mobile;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], stories_egov_mobile, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // items is the list passed to writeList, so the cast holds while it contains only
              // Stories_egov_mobile objects. A null element would fail at item.marshaller().
              for (Stories_egov_mobile item : (List<Stories_egov_mobile>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "stories_egov_mobile=" + stories_egov_mobile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Only the list is compared, so two results with equal stories in the same order are
        // equal.
        return (this.stories_egov_mobile == null ? that.stories_egov_mobile == null : this.stories_egov_mobile.equals(that.stories_egov_mobile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a single field the hash is 1000003 xor the list hash. A null list therefore gives
        // exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (stories_egov_mobile == null) ? 0 : stories_egov_mobile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Stories_egov_mobile.Mapper stories_egov_mobileFieldMapper = new Stories_egov_mobile.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Top of the read path. Each list element is read as an object by the stories mapper,
        // which descends into Content, Page and Text in turn.
        final List<Stories_egov_mobile> stories_egov_mobile = reader.readList($responseFields[0], new ResponseReader.ListReader<Stories_egov_mobile>() {
          @Override
          public Stories_egov_mobile read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Stories_egov_mobile>() {
              @Override
              public Stories_egov_mobile read(ResponseReader reader) {
                return stories_egov_mobileFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(stories_egov_mobile);
      }
    }
  }

  /**
   * Holder between a story and its pages: __typename plus an optional list of Page objects.
   */
  public static class Content {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("pages", "pages", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final List<Page> pages;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Content(@NotNull String __typename, @Nullable List<Page> pages) {
      // A null pages list is accepted and kept.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pages = pages;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Page> pages() {
      return this.pages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Pages are written in list order through each Page's marshaller. A null element would
          // fail at item.marshaller().
          writer.writeList($responseFields[1], pages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Page item : (List<Page>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Content{"
          + "__typename=" + __typename + ", "
          + "pages=" + pages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Content) {
        Content that = (Content) o;
        // pages uses List.equals, so order matters, and each Page is compared through its full
        // field set.
        return this.__typename.equals(that.__typename)
         && (this.pages == null ? that.pages == null : this.pages.equals(that.pages));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of the 1000003 scheme. A null pages list contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (pages == null) ? 0 : pages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Content> {
      /**
       * Built once per Content.Mapper and reused for every Page in every list this mapper reads.
       */
      final Page.Mapper pageFieldMapper = new Page.Mapper();

      @Override
      public Content map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null pages field yields a null list. Otherwise each element is mapped to a Page in
        // response order.
        final List<Page> pages = reader.readList($responseFields[1], new ResponseReader.ListReader<Page>() {
          @Override
          public Page read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Page>() {
              @Override
              public Page read(ResponseReader reader) {
                return pageFieldMapper.map(reader);
              }
            });
          }
        });
        return new Content(__typename, pages);
      }
    }
  }

  /**
   * Color of a page's close button, with the same __typename and optional rgb layout as the other
   * color classes.
   */
  public static class Closebuttoncolor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("rgb", "rgb", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String rgb;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Closebuttoncolor(@NotNull String __typename, @Nullable String rgb) {
      // A null __typename throws NullPointerException. rgb may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rgb = rgb;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String rgb() {
      return this.rgb;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes index 0 then index 1, the same order Mapper.map reads.
          writer.writeString($responseFields[1], rgb);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Closebuttoncolor{"
          + "__typename=" + __typename + ", "
          + "rgb=" + rgb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Closebuttoncolor) {
        Closebuttoncolor that = (Closebuttoncolor) o;
        // Compares __typename directly and rgb null-safely, as the sibling color classes do.
        return this.__typename.equals(that.__typename)
         && (this.rgb == null ? that.rgb == null : this.rgb.equals(that.rgb));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized two-field hash. Equal strings give the same number as Titlecolor, though equals
      // still tells the types apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (rgb == null) ? 0 : rgb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Closebuttoncolor> {
      @Override
      public Closebuttoncolor map(ResponseReader reader) {
        // Reads both fields in index order and then builds the object.
        final String __typename = reader.readString($responseFields[0]);
        final String rgb = reader.readString($responseFields[1]);
        return new Closebuttoncolor(__typename, rgb);
      }
    }
  }

  /**
   * Fluent setup for the two variables. Each setter returns this same builder, and build() can be
   * called more than once, each time making a new query from the current values.
   */
  public static final class Builder {
    /**
     * Absent by default, which keeps the variable out of valueMap and out of the written request
     * variables.
     */
    private Input<Integer> page = Input.absent();

    private Input<String> objectid = Input.absent();

    Builder() {
    }

    public Builder page(@Nullable Integer page) {
      // fromNullable marks the input defined even for null, so page(null) sends an explicit null
      // instead of leaving the variable out. pageInput(Input.absent()) leaves it out again.
      this.page = Input.fromNullable(page);
      return this;
    }

    public Builder objectid(@Nullable String objectid) {
      // Same rule as page(): a null objectid becomes a defined null, not an absent value.
      this.objectid = Input.fromNullable(objectid);
      return this;
    }

    /**
     * Takes a ready Input so callers can set an absent or defined value directly. A null wrapper
     * throws NullPointerException.
     */
    public Builder pageInput(@NotNull Input<Integer> page) {
      this.page = Utils.checkNotNull(page, "page == null");
      return this;
    }

    public Builder objectidInput(@NotNull Input<String> objectid) {
      this.objectid = Utils.checkNotNull(objectid, "objectid == null");
      return this;
    }

    /**
     * The query constructor's null checks cannot fail here: both fields start non-null, and no
     * setter stores a null wrapper.
     */
    public GetAllStoriesQuery build() {
      return new GetAllStoriesQuery(page, objectid);
    }
  }

  /**
   * Background color of a page, read from Page's backgroundcolor field. It follows the shared
   * color layout exactly.
   */
  public static class Backgroundcolor {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("rgb", "rgb", null, true, Collections.emptyList())
    };

    final String __typename;

    @Nullable
    final String rgb;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Backgroundcolor(@NotNull String __typename, @Nullable String rgb) {
      // Only __typename is null-checked. rgb is stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rgb = rgb;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String rgb() {
      return this.rgb;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename and then rgb, the same indices Mapper.map reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], rgb);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Backgroundcolor{"
          + "__typename=" + __typename + ", "
          + "rgb=" + rgb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Backgroundcolor) {
        Backgroundcolor that = (Backgroundcolor) o;
        // Two colors with equal __typename and both rgb null are equal.
        return this.__typename.equals(that.__typename)
         && (this.rgb == null ? that.rgb == null : this.rgb.equals(that.rgb));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized like the other classes. __typename "a" with a null rgb gives -754380058.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (rgb == null) ? 0 : rgb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Backgroundcolor> {
      @Override
      public Backgroundcolor map(ResponseReader reader) {
        // Reads index 0 and then index 1, and builds the object only after both reads.
        final String __typename = reader.readString($responseFields[0]);
        final String rgb = reader.readString($responseFields[1]);
        return new Backgroundcolor(__typename, rgb);
      }
    }
  }
}
