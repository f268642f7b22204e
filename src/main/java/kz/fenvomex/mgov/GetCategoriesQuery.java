/*
 * Builds and parses the GraphQL query for every category whose android argument is "eq:true",
 * sorted by "order:asc", without the electronic filter, and maps the reply to immutable Java
 * objects. No variables are sent. The request composer takes the id, name and minified document
 * from this object. All parse() overloads feed Apollo's parser, which reads the list with
 * Data.Mapper and each element with Category.Mapper. Each Mapper and marshaller reaches fields by
 * their position in the owning class's static $responseFields, so that table and those calls must
 * keep the same order.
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

import type.CustomType;

/**
 * The categories of the service catalogue.
 */
public final class GetCategoriesQuery implements Query<GetCategoriesQuery.Data, GetCategoriesQuery.Data, Operation.Variables> {
  /**
   * Goes with QUERY_DOCUMENT into every request body built by OperationRequestBodyComposer. It
   * matches this query text only, so the two must be edited together.
   */
  public static final String OPERATION_ID = "36979835e5f3e0ff4031a5504855003b54f44f3905686ad6391123a3662f8e4e";

  /**
   * The arguments and field names here are repeated in Data.$responseFields and
   * Category.$responseFields, and the reader relies on those copies. Keep all three in agreement.
   * queryDocument() returns the minified string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetCategories {\n" +
    "  categories(android: \"eq:true\", _sort: \"order:asc\") {\n" +
    "    __typename\n" +
    "    id\n" +
    "    name\n" +
    "    icon_service\n" +
    "    faq_url\n" +
    "  }\n" +
    "}\n"
  );

  /**
   * Stateless shared instance that name() returns.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCategories";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, because this query has no parameters.
   */
  private final Operation.Variables variables;

  public GetCategoriesQuery() {
    variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The raw and wrapped data types are the same class, so nothing needs wrapping.
   */
  @Override
  public GetCategoriesQuery.Data wrapData(GetCategoriesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper on each call. It keeps nothing between reads.
   */
  @Override
  public ResponseFieldMapper<GetCategoriesQuery.Data> responseFieldMapper() {
    return new GetCategoriesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The ByteString and default-adapter overloads all delegate here. The parser uses this query's
   * responseFieldMapper() to build the Data inside the Response.
   */
  @Override
  public Response<GetCategoriesQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so that they can be read as a BufferedSource.
   */
  @Override
  public Response<GetCategoriesQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * ScalarTypeAdapters.DEFAULT is enough here, because every selected field is a string.
   */
  @Override
  public Response<GetCategoriesQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetCategoriesQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The request body includes the query document, and automatic persisted queries are off.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Full-control variant. The other two overloads call the composer with false and true.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Top-level reply holding the nullable categories list.
   */
  public static class Data implements Operation.Data {
    /**
     * Single field at index 0, used by both marshaller() and Mapper.map. The argument map has two
     * entries, android and _sort, matching the query.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forList("categories", "categories", new UnmodifiableMapBuilder<String, Object>(2)
        .put("android", "eq:true")
        .put("_sort", "order:asc")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The list passed in is kept as is. Once toString() or hashCode() has cached a value, later
     * edits to the list do not update it.
     */
    final List<Category> categories;

    /**
     * Filled on the first toString() call. A race between threads only repeats the concatenation.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been assigned. Because both are volatile, a thread that sees
     * true reads the final hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Category> categories) {
      this.categories = categories;
    }

    public List<Category> categories() {
      return this.categories;
    }

    /**
     * Writes the categories back in the shape Mapper.map reads them, one Category.marshaller() per
     * element.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Each element is cast to Category. A list holding anything else fails with
                // ClassCastException.
                listItemWriter.writeObject(((Category) item).marshaller());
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
          + "categories=" + categories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal when both lists are null or their List.equals holds, which compares Category items
      // pairwise.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, a null list gives h = 1000003 ^ 0 = 1000003. A non-null list xors its hash
      // into 1000003. The first result is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One mapper instance serves every element of the list.
       */
      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads every element as a nested object through categoryFieldMapper. The list, or null if
        // readList returns null, is passed straight to the constructor.
        final List<Category> categories = reader.readList($responseFields[0], new ResponseReader.ListReader<Category>() {
          @Override
          public Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
              @Override
              public Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(categories);
      }
    }
  }

  public static class Category {
    /**
     * Positions 0 to 4 are what marshaller() and Mapper.map index. Only __typename is
     * non-optional, and the constructor enforces that.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon_service", "icon_service", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("faq_url", "faq_url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String icon_service;

    final String faq_url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(String __typename, String id, String name, String icon_service, String faq_url) {
      // Fails with NullPointerException ("__typename == null") when no __typename is given. The
      // remaining fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.icon_service = icon_service;
      this.faq_url = faq_url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String icon_service() {
      return this.icon_service;
    }

    public String faq_url() {
      return this.faq_url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Same field order as the table and as Mapper.map.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], icon_service);
          writer.writeString($responseFields[4], faq_url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "icon_service=" + icon_service + ", "
          + "faq_url=" + faq_url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // __typename cannot be null here, so it is compared directly. Nullable fields match when
        // both sides are null.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.icon_service == null) ? (that.icon_service == null) : this.icon_service.equals(that.icon_service))
         && ((this.faq_url == null) ? (that.faq_url == null) : this.faq_url.equals(that.faq_url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h begins as 1000003, xored with __typename's hash. Every following field multiplies by
      // 1000003 and xors in its hash, or 0 when null. Overflow wraps around in int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (icon_service == null) ? 0 : icon_service.hashCode();
        h *= 1000003;
        h ^= (faq_url == null) ? 0 : faq_url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        // If the reply lacks __typename, the constructor throws during mapping.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String icon_service = reader.readString($responseFields[3]);
        final String faq_url = reader.readString($responseFields[4]);
        return new Category(__typename, id, name, icon_service, faq_url);
      }
    }
  }
}
