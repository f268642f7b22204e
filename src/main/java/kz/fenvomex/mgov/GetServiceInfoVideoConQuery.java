/*
 * Defines a GraphQL query for the Apollo Java runtime that fetches, by a service code, a list of
 * video-call service entries. Each entry carries a name, video_con text, additional info, and
 * lists of recipient types, organizations, places and question-answer pairs. A caller builds the
 * query from an Input<String>, which Variables turns into both a value map and a JSON writer.
 * composeRequestBody sends the document with those variables. parse feeds the response through
 * Data.Mapper, which calls one nested Mapper per level to build the value objects, and each
 * object's marshaller writes the same shape back out through a ResponseWriter.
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
 * The passport of a video-call service: its text, recipients, providers, places and questions.
 */
public final class GetServiceInfoVideoConQuery implements Query<GetServiceInfoVideoConQuery.Data, GetServiceInfoVideoConQuery.Data, GetServiceInfoVideoConQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). The two shorter composeRequestBody overloads pass
   * false for persisted queries, so by default the full document goes in the body instead of
   * relying on this value.
   */
  public static final String OPERATION_ID = "e67aca40161a5cb1840df3ba10332da8fd6ed945c887a196766ab0b67e7f9938";

  /**
   * Minified once, at class load. The selection set must match the $responseFields arrays below
   * field for field, because the mappers read only what those definitions name. Adding a field
   * means changing this text, the matching $responseFields entry, and the value class's
   * constructor, mapper and marshaller together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetServiceInfoVideoCon($serviceId: String) {\n" +
    "  uslugi_video_con(code: $serviceId) {\n" +
    "    __typename\n" +
    "    name\n" +
    "    video_con\n" +
    "    userTypes {\n" +
    "      __typename\n" +
    "      name\n" +
    "    }\n" +
    "    organization {\n" +
    "      __typename\n" +
    "      name\n" +
    "    }\n" +
    "    places {\n" +
    "      __typename\n" +
    "      name\n" +
    "    }\n" +
    "    additionalinfo\n" +
    "    faq {\n" +
    "      __typename\n" +
    "      question\n" +
    "      answer\n" +
    "    }\n" +
    "  }\n" +
    "}\n"
  );

  /**
   * Gives the operation the same name that the query document declares; name() returns this one
   * shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetServiceInfoVideoCon";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body and every variables()
   * call see the same serviceId Input.
   */
  private final GetServiceInfoVideoConQuery.Variables variables;

  /**
   * Takes an Input rather than a raw String. Input.absent() leaves the variable out of the
   * request, while a defined Input, even one holding null, sends it.
   */
  public GetServiceInfoVideoConQuery(Input<String> serviceId) {
    // A null Input reference fails here with NullPointerException, before Variables would read
    // serviceId.defined.
    Utils.checkNotNull(serviceId, "serviceId == null");
    variables = new GetServiceInfoVideoConQuery.Variables(serviceId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetServiceInfoVideoConQuery.Data wrapData(GetServiceInfoVideoConQuery.Data data) {
    return data;
  }

  @Override
  public GetServiceInfoVideoConQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetServiceInfoVideoConQuery.Data> responseFieldMapper() {
    return new GetServiceInfoVideoConQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetServiceInfoVideoConQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceInfoVideoConQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer, so parsing goes through the BufferedSource overload
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceInfoVideoConQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters. The variable and all response fields here are strings or
    // lists of objects with string fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetServiceInfoVideoConQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments false and true mean no persisted-query hash is requested and the full query
    // document is included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Builds the same body as the overload above, using the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Holds the one query variable and exposes it in two forms: valueMap() as a map, and
   * marshaller() for writing the JSON variables object. Both test serviceId.defined the same way,
   * so they always agree on whether serviceId is present.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> serviceId;

    /**
     * LinkedHashMap keeps keys in insertion order. The map is transient, so Java serialization
     * does not carry it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> serviceId) {
      this.serviceId = serviceId;
      // Only a defined Input adds the key. With Input.absent() the map stays empty, and valueMap()
      // returns an empty map.
      if (serviceId.defined) {
        this.valueMap.put("serviceId", serviceId.value);
      }
    }

    public Input<String> serviceId() {
      return serviceId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add entries that the marshaller would not
      // write.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Repeats the constructor's check. An absent Input writes no serviceId field, while a
          // defined one writes its value, which may be null.
          if (serviceId.defined) {
            writer.writeString("serviceId", serviceId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding only the list under uslugi_video_con. Instances come from
   * Data.Mapper when parsing and are written back through marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one definition: a nullable list whose code argument refers to the serviceId variable,
     * matching uslugi_video_con(code: $serviceId) in the document. The reader and writer both use
     * index 0, so that position must stay this field.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forList("uslugi_video_con", "uslugi_video_con", new UnmodifiableMapBuilder<String, Object>(1)
        .put("code", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "serviceId").build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null: the field is declared nullable, and the constructor does not check it.
     */
    final List<Uslugi_video_con> uslugi_video_con;

    /**
     * Cache for toString(); volatile, so a string built by one thread is seen whole by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Marks $hashCode as filled in. It is read before $hashCode is used, so a zero hash is never
     * mistaken for "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list as given, without copying it.
     */
    public Data(List<Uslugi_video_con> uslugi_video_con) {
      this.uslugi_video_con = uslugi_video_con;
    }

    public List<Uslugi_video_con> uslugi_video_con() {
      return this.uslugi_video_con;
    }

    /**
     * Writes this object back through a ResponseWriter. Each list element goes through its own
     * Uslugi_video_con marshaller, so the nesting matches what the mapper read.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], uslugi_video_con, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Each item is cast without a check, so the list must hold only Uslugi_video_con
                // objects.
                listItemWriter.writeObject(((Uslugi_video_con) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string on the first call only. Two threads racing here may both build it, but
      // the results are equal, so whichever is stored is correct.
      if ($toString == null) {
        $toString = "Data{"
          + "uslugi_video_con=" + uslugi_video_con
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares only the list, with null equal only to null. List equality in turn uses each
      // element's equals.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.uslugi_video_con == null) ? (that.uslugi_video_con == null) : this.uslugi_video_con.equals(that.uslugi_video_con));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set. A thread that sees the flag true through the
      // volatile read therefore also sees the stored hash. For example, a null list gives h = 1 *
      // 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uslugi_video_con == null) ? 0 : uslugi_video_con.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's view of the root object into Data. The nested mapper is created once per
     * Mapper and reused for every element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Uslugi_video_con.Mapper uslugi_video_conFieldMapper = new Uslugi_video_con.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is read as an object and
        // handed to the shared Uslugi_video_con mapper.
        final List<Uslugi_video_con> uslugi_video_con = reader.readList($responseFields[0], new ResponseReader.ListReader<Uslugi_video_con>() {
          @Override
          public Uslugi_video_con read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Uslugi_video_con>() {
              @Override
              public Uslugi_video_con read(ResponseReader reader) {
                return uslugi_video_conFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(uslugi_video_con);
      }
    }
  }

  /**
   * One service entry from the list. Its four list-valued fields hold small nested objects, each
   * mapped and written by its own class below.
   */
  public static class Uslugi_video_con {
    /**
     * Eight definitions in the same order as the query selection; only __typename is non-nullable.
     * The mapper and marshaller refer to these by index 0 to 7, so reordering the array means
     * changing both.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("video_con", "video_con", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("userTypes", "userTypes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("organization", "organization", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("places", "places", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("additionalinfo", "additionalinfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("faq", "faq", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String video_con;

    final List<UserType> userTypes;

    final List<Organization> organization;

    final List<Place> places;

    final String additionalinfo;

    final List<Faq> faq;

    /**
     * Same toString and hashCode caches as in Data, with the same memo ordering.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Uslugi_video_con(String __typename, String name, String video_con, List<UserType> userTypes, List<Organization> organization, List<Place> places, String additionalinfo, List<Faq> faq) {
      // __typename is the only required value. A response without it fails here with
      // NullPointerException and the message "__typename == null"; every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.video_con = video_con;
      this.userTypes = userTypes;
      this.organization = organization;
      this.places = places;
      this.additionalinfo = additionalinfo;
      this.faq = faq;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String video_con() {
      return this.video_con;
    }

    public List<UserType> userTypes() {
      return this.userTypes;
    }

    public List<Organization> organization() {
      return this.organization;
    }

    public List<Place> places() {
      return this.places;
    }

    public String additionalinfo() {
      return this.additionalinfo;
    }

    public List<Faq> faq() {
      return this.faq;
    }

    /**
     * Writes the eight fields in index order. Each list is written item by item through that item
     * type's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], video_con);
          // Each cast assumes the list holds only UserType objects. The three list writes below
          // follow the same rule for their own types.
          writer.writeList($responseFields[3], userTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((UserType) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], organization, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Organization) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[5], places, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Place) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[6], additionalinfo);
          writer.writeList($responseFields[7], faq, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Faq) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached. Lists appear through their own toString, so nested objects show
        // their cached strings too.
        $toString = "Uslugi_video_con{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "video_con=" + video_con + ", "
          + "userTypes=" + userTypes + ", "
          + "organization=" + organization + ", "
          + "places=" + places + ", "
          + "additionalinfo=" + additionalinfo + ", "
          + "faq=" + faq
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Uslugi_video_con) {
        Uslugi_video_con that = (Uslugi_video_con) o;
        // __typename is compared directly, since the constructor guarantees it is non-null. Every
        // other field uses a null-safe check in which two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.video_con == null) ? (that.video_con == null) : this.video_con.equals(that.video_con))
         && ((this.userTypes == null) ? (that.userTypes == null) : this.userTypes.equals(that.userTypes))
         && ((this.organization == null) ? (that.organization == null) : this.organization.equals(that.organization))
         && ((this.places == null) ? (that.places == null) : this.places.equals(that.places))
         && ((this.additionalinfo == null) ? (that.additionalinfo == null) : this.additionalinfo.equals(that.additionalinfo))
         && ((this.faq == null) ? (that.faq == null) : this.faq.equals(that.faq));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in each field by multiplying by 1000003 and then XOR-ing its hash, with 0 for null.
      // Because of this, field order matters: swapping two equal-typed values generally changes
      // the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (video_con == null) ? 0 : video_con.hashCode();
        h *= 1000003;
        h ^= (userTypes == null) ? 0 : userTypes.hashCode();
        h *= 1000003;
        h ^= (organization == null) ? 0 : organization.hashCode();
        h *= 1000003;
        h ^= (places == null) ? 0 : places.hashCode();
        h *= 1000003;
        h ^= (additionalinfo == null) ? 0 : additionalinfo.hashCode();
        h *= 1000003;
        h ^= (faq == null) ? 0 : faq.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested mappers are fields, so one Mapper reuses them across all items of all four lists
     * it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Uslugi_video_con> {
      final UserType.Mapper usertypeFieldMapper = new UserType.Mapper();

      final Organization.Mapper organizationFieldMapper = new Organization.Mapper();

      final Place.Mapper placeFieldMapper = new Place.Mapper();

      final Faq.Mapper faqFieldMapper = new Faq.Mapper();

      @Override
      public Uslugi_video_con map(ResponseReader reader) {
        // Reads fields in $responseFields order. A null __typename is not rejected here but by the
        // constructor at the end.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String video_con = reader.readString($responseFields[2]);
        // The four list reads share one pattern: for each element, readObject opens the nested
        // object and the matching field mapper builds it.
        final List<UserType> userTypes = reader.readList($responseFields[3], new ResponseReader.ListReader<UserType>() {
          @Override
          public UserType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UserType>() {
              @Override
              public UserType read(ResponseReader reader) {
                return usertypeFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Organization> organization = reader.readList($responseFields[4], new ResponseReader.ListReader<Organization>() {
          @Override
          public Organization read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Organization>() {
              @Override
              public Organization read(ResponseReader reader) {
                return organizationFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Place> places = reader.readList($responseFields[5], new ResponseReader.ListReader<Place>() {
          @Override
          public Place read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Place>() {
              @Override
              public Place read(ResponseReader reader) {
                return placeFieldMapper.map(reader);
              }
            });
          }
        });
        // A plain string read between the list reads, kept in the same position as in the field
        // array and the query.
        final String additionalinfo = reader.readString($responseFields[6]);
        final List<Faq> faq = reader.readList($responseFields[7], new ResponseReader.ListReader<Faq>() {
          @Override
          public Faq read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Faq>() {
              @Override
              public Faq read(ResponseReader reader) {
                return faqFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments must follow the constructor's parameter order exactly. Several share the type
        // String or a List type, so swapping two same-typed values would still compile.
        return new Uslugi_video_con(__typename, name, video_con, userTypes, organization, places, additionalinfo, faq);
      }
    }
  }

  /**
   * Recipient type holding only a name. Organization and Place below have the same two-field shape
   * and logic.
   */
  public static class UserType {
    /**
     * Non-nullable __typename at index 0 and nullable name at index 1, read by Mapper and written
     * by marshaller() in that order.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserType(String __typename, String name) {
      // A missing __typename throws NullPointerException here, and the mapper above does not catch
      // it.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserType{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserType) {
        UserType that = (UserType) o;
        // Instances of Organization or Place with the same fields are not equal to this one,
        // because the instanceof check names this class only.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null name: h = 1000003 ^ __typename.hashCode(), then h *= 1000003 with int
        // overflow wrapping, then XOR with 0 leaves h unchanged.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two string fields and builds the object; no nested mapper is needed at this level.
     */
    public static final class Mapper implements ResponseFieldMapper<UserType> {
      @Override
      public UserType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new UserType(__typename, name);
      }
    }
  }

  /**
   * Organization entry with the same structure as UserType. As a distinct class, its lists cannot
   * be mixed with the others, and equals rejects objects of those classes even when their fields
   * match.
   */
  public static class Organization {
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Organization(String __typename, String name) {
      // Same __typename requirement as the other value classes: a null value throws
      // NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    /**
     * Writes __typename and then name, the same order in which Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Organization{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Organization) {
        Organization that = (Organization) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same two-round fold as UserType: multiply by 1000003 and XOR __typename's hash, then
        // again for name, with 0 when name is null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds an Organization from the two strings; a missing __typename fails in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Organization> {
      @Override
      public Organization map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Organization(__typename, name);
      }
    }
  }

  /**
   * Place entry with the same two-field shape and logic as UserType and Organization.
   */
  public static class Place {
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Place(String __typename, String name) {
      // A null __typename throws here, which ends mapping of the whole enclosing entry.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Place{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Place) {
        Place that = (Place) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds __typename and then name, with 0 for a null name, exactly as in the two classes
        // above.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two string fields in array order and builds the Place.
     */
    public static final class Mapper implements ResponseFieldMapper<Place> {
      @Override
      public Place map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Place(__typename, name);
      }
    }
  }

  /**
   * Question-and-answer pair. Both texts are nullable, so a pair may carry a question with no
   * answer or the reverse.
   */
  public static class Faq {
    /**
     * Three definitions, indexes 0 to 2. Only __typename is non-nullable, and both the mapper and
     * the marshaller rely on these positions.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("question", "question", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String question;

    final String answer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. question and answer are stored as given, null included.
     */
    public Faq(String __typename, String question, String answer) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.question = question;
      this.answer = answer;
    }

    public String __typename() {
      return this.__typename;
    }

    public String question() {
      return this.question;
    }

    public String answer() {
      return this.answer;
    }

    /**
     * Writes __typename, question and answer in index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], question);
          writer.writeString($responseFields[2], answer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Faq{"
          + "__typename=" + __typename + ", "
          + "question=" + question + ", "
          + "answer=" + answer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Faq) {
        Faq that = (Faq) o;
        // Two pairs are equal only when __typename matches and both texts match, with null
        // matching only null.
        return this.__typename.equals(that.__typename)
         && ((this.question == null) ? (that.question == null) : this.question.equals(that.question))
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Three rounds of multiply by 1000003 and XOR, one per field in declaration order, with 0
        // for a null question or answer.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (question == null) ? 0 : question.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Faq> {
      @Override
      public Faq map(ResponseReader reader) {
        // Reads the three strings in array order. A missing __typename makes the constructor below
        // throw NullPointerException, which this mapper does not catch.
        final String __typename = reader.readString($responseFields[0]);
        final String question = reader.readString($responseFields[1]);
        final String answer = reader.readString($responseFields[2]);
        return new Faq(__typename, question, answer);
      }
    }
  }
}
