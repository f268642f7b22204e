/*
 * Defines a GraphQL query for the Apollo runtime that requests two root fields, profile_sections
 * and correction_service, with the same nested selection, both driven by one optional identifier
 * variable. A caller builds the query through builder() or the constructor. The runtime then calls
 * variables() and composeRequestBody() to form the request, and parse() to turn the JSON reply
 * into a Data tree. Parsing runs top-down: Data.Mapper reads each list and hands every element to
 * a nested Mapper, which reads fields in the order of its class's $responseFields array, and each
 * marshaller() walks the same tree back out in that same order. The two root fields use
 * identically shaped but separate classes, so values from one branch never compare equal to values
 * from the other.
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

public final class GetProfileSectionsQuery implements Query<GetProfileSectionsQuery.Data, GetProfileSectionsQuery.Data, GetProfileSectionsQuery.Variables> {
  /**
   * Returned by operationId(). When the three-argument composeRequestBody is called with
   * autoPersistQueries set, the request composer can send this value to name the operation,
   * instead of or alongside the full document text.
   */
  public static final String OPERATION_ID = "a35e142c6a3a726bbbbf5b5325b0835ab81e207fe138dfce7c4533d7d5bbe785";

  /**
   * Query text sent to the server, minified once when the class loads so indentation and newlines
   * do not go over the wire. Both root fields pass the same $identifier and select the same
   * subtree. Every object selection asks for __typename because each mapped class requires it to
   * be non-null. Field names here must match the names in the $responseFields arrays below,
   * because the readers take values from the reply under those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProfileSections($identifier: String) {\n"
        + "  profile_sections(identifier: $identifier) {\n"
        + "    digital_data {\n"
        + "      __typename\n"
        + "      name\n"
        + "      service_code\n"
        + "      service_id\n"
        + "      is_react\n"
        + "    }\n"
        + "    __typename\n"
        + "    services {\n"
        + "      __typename\n"
        + "      title\n"
        + "      id\n"
        + "      icon_service\n"
        + "      service_code\n"
        + "      icon_service_png\n"
        + "    }\n"
        + "    topic {\n"
        + "      __typename\n"
        + "      slug\n"
        + "    }\n"
        + "  }\n"
        + "  correction_service(identifier: $identifier) {\n"
        + "    digital_data {\n"
        + "      __typename\n"
        + "      name\n"
        + "      service_code\n"
        + "      service_id\n"
        + "      is_react\n"
        + "    }\n"
        + "    __typename\n"
        + "    services {\n"
        + "      __typename\n"
        + "      title\n"
        + "      id\n"
        + "      icon_service\n"
        + "      service_code\n"
        + "      icon_service_png\n"
        + "    }\n"
        + "    topic {\n"
        + "      __typename\n"
        + "      slug\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(). It matches the operation name written in QUERY_DOCUMENT, which a
   * server uses to pick the operation when a document holds more than one.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProfileSections";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so a query object keeps
   * the same inputs for its whole lifetime.
   */
  private final GetProfileSectionsQuery.Variables variables;

  /**
   * Takes an Input rather than a plain String so that not sending the variable (Input.absent())
   * stays distinct from sending it as null. A null Input itself is rejected at once with a
   * NullPointerException from checkNotNull, before any Variables object exists.
   */
  public GetProfileSectionsQuery(Input<String> identifier) {
    Utils.checkNotNull(identifier, "identifier == null");
    variables = new GetProfileSectionsQuery.Variables(identifier);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetProfileSectionsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. The runtime hands it a reader positioned on the reply's
   * data object, and the mapper builds the whole Data tree from there through its child mappers.
   */
  @Override
  public ResponseFieldMapper<GetProfileSectionsQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The returned builder starts with identifier absent, so build() called without any setter
   * yields a query whose variables map is empty.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse overload; the other three end up here, either by wrapping a ByteString in an okio
   * Buffer or by supplying ScalarTypeAdapters.DEFAULT. The parser reads the reply's data and
   * errors and maps data through responseFieldMapper().
   */
  @Override
  public Response<GetProfileSectionsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetProfileSectionsQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new Buffer, which is a BufferedSource, so parsing from bytes reuses
    // the source-based overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetProfileSectionsQuery.Data> parse(BufferedSource source) throws IOException {
    // Default adapters handle only built-in scalars, which is enough here because every field this
    // query selects is a String or a Boolean.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetProfileSectionsQuery.Data> parse(ByteString byteString) throws IOException {
    // Same defaulting as the overload above, for input already held as a ByteString.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments false and true mean: no persisted-query lookup, and the full document text
    // goes into the body together with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same body as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose the body shape. With autoPersistQueries the composer can add
    // OPERATION_ID for a persisted lookup, and with withQueryDocument false the text is left out
    // so only the identifier and variables are sent.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped data type in this Query's type parameters, so the value
   * is passed through without any conversion.
   */
  @Override
  public GetProfileSectionsQuery.Data wrapData(GetProfileSectionsQuery.Data data) {
    return data;
  }

  /**
   * Mutable helper that collects the single optional input before the immutable query is built.
   * Each setter replaces the previous value and returns this for chaining.
   */
  public static final class Builder {
    /**
     * Absent means the identifier key is left out of both valueMap and the marshalled variables
     * object.
     */
    private Input<String> identifier = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so identifier(null)
     * sends an explicit null, which differs from never calling this setter.
     */
    public Builder identifier(String identifier) {
      this.identifier = Input.fromNullable(identifier);
      return this;
    }

    /**
     * Sets {@link Input} for {@code identifier}.
     */
    public Builder identifierInput(Input<String> identifier) {
      // Accepts an Input directly, so a caller can pass Input.absent() to undo an earlier
      // identifier() call. A null Input throws at once instead of failing later in build().
      this.identifier = Utils.checkNotNull(identifier, "identifier == null");
      return this;
    }

    /**
     * Each call creates a new query from the current identifier, so the builder can be reused or
     * changed after building.
     */
    public GetProfileSectionsQuery build() {
      return new GetProfileSectionsQuery(identifier);
    }
  }

  /**
   * Holds the operation's inputs in two forms: valueMap for lookups by variable name, and
   * marshaller() for writing the JSON variables object at compose time. Both forms include
   * identifier only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map that only the constructor fills. It is marked transient, so it is left
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> identifier;

    Variables(final Input<String> identifier) {
      this.identifier = identifier;
      // Only defined inputs are stored. A defined null goes in as a null value, so the key is
      // present while its value is null.
      if (identifier.defined) {
        this.valueMap.put("identifier", identifier.value);
      }
    }

    public Input<String> identifier() {
      return identifier;
    }

    /**
     * Wraps the map in a read-only view on each call, so callers cannot add or remove variables
     * through it.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes into the variables object when the request body is composed. A defined null is passed
     * to writeString as null, while an absent input writes nothing at all.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (identifier.defined) {
            writer.writeString("identifier", identifier.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply tree, holding one list per root field in QUERY_DOCUMENT. Instances come from
   * Data.Mapper during parsing or from the constructor, and marshaller() writes them back in the
   * same shape.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the two root fields in reading order. Both are lists marked nullable by the true
     * flag. Each carries an argument map stating that identifier takes its value from the variable
     * named identifier, so the runtime can resolve the real argument from Variables when it needs
     * one. Indexes 0 and 1 are used by both the mapper and the marshaller and must stay in this
     * order.
     */
    static final ResponseField[] $responseFields  = {
        ResponseField.forList("profile_sections", "profile_sections", new UnmodifiableMapBuilder<String, Object>(1)
          .put("identifier", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "identifier")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("correction_service", "correction_service", new UnmodifiableMapBuilder<String, Object>(1)
          .put("identifier", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "identifier")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply holds null for this field; otherwise its elements are Profile_section
     * objects built by the nested mapper.
     */
    final List<Profile_section> profile_sections;

    final List<Correction_service> correction_service;

    /**
     * Lazily built text for toString(). It is transient, so it is left out of serialization, and
     * volatile, so a value written by one thread is seen by the others.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. The flag below, not a zero value here, records whether it has been computed,
     * because zero is itself a valid hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the given lists without copying them. Later changes to a passed list show through the
     * accessors, but not through the cached hash or string once those have been computed.
     */
    public Data(List<Profile_section> profile_sections,
      List<Correction_service> correction_service) {
      this.profile_sections = profile_sections;
      this.correction_service = correction_service;
    }

    public List<Profile_section> profile_sections() {
      return this.profile_sections;
    }

    public List<Correction_service> correction_service() {
      return this.correction_service;
    }

    /**
     * Writes the two lists under the descriptors at indexes 0 and 1. Each element writes itself
     * through its own marshaller, so the output recurses down the whole tree.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], profile_sections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              // Casts the raw List back to the element type so each Profile_section can supply its
              // own marshaller.
              for (Profile_section $item : (List<Profile_section>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[1], correction_service, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              // Same per-element step for the second root field, which uses the Correction_service
              // type instead.
              for (Correction_service $item : (List<Correction_service>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once, on the first call. The fields are final, so if two threads race here they
      // build equal strings and either write can win.
      if ($toString == null) {
        $toString = "Data{"
          + "profile_sections=" + profile_sections + ", "
          + "correction_service=" + correction_service
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Checks for the same instance first, then compares field by field with null checks, because
      // either list may be null.
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses of Data. Any other type, and null, falls through to
      // false.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.profile_sections == null) ? (that.profile_sections == null) : this.profile_sections.equals(that.profile_sections))
         && ((this.correction_service == null) ? (that.correction_service == null) : this.correction_service.equals(that.correction_service));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes each field in turn: multiply by 1000003, then XOR the field's hash, with null
      // counted as 0, and int overflow wraps around. With both lists null, 1 times 1000003 gives
      // 1000003, XOR 0 keeps it, and 1000003 times 1000003 is 1000006000009, which wraps to
      // -721379959. The final XOR 0 leaves -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (profile_sections == null) ? 0 : profile_sections.hashCode();
        h *= 1000003;
        h ^= (correction_service == null) ? 0 : correction_service.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds Data from a reader placed on the data object. It reads profile_sections first and
     * correction_service second, and keeps one child mapper per list field that is reused for
     * every element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Profile_section.Mapper profile_sectionFieldMapper = new Profile_section.Mapper();

      final Correction_service.Mapper correction_serviceFieldMapper = new Correction_service.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once per element. Each element is read as an object, and
        // the child mapper gets a reader scoped to that object.
        final List<Profile_section> profile_sections = reader.readList($responseFields[0], new ResponseReader.ListReader<Profile_section>() {
          @Override
          public Profile_section read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Profile_section>() {
              @Override
              public Profile_section read(ResponseReader reader) {
                return profile_sectionFieldMapper.map(reader);
              }
            });
          }
        });

        // Same element-reading pattern, using the Correction_service mapper for the second root
        // field.
        final List<Correction_service> correction_service = reader.readList($responseFields[1], new ResponseReader.ListReader<Correction_service>() {
          @Override
          public Correction_service read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Correction_service>() {
              @Override
              public Correction_service read(ResponseReader reader) {
                return correction_serviceFieldMapper.map(reader);
              }
            });
          }
        });
        // The lists are passed in the same order as the constructor's parameters, profile_sections
        // first.
        return new Data(profile_sections, correction_service);
      }
    }
  }

  /**
   * One element of profile_sections, made of three nested lists plus the required __typename. Its
   * mapper reads fields in $responseFields order, and its marshaller writes them in that same
   * order.
   */
  public static class Profile_section {
    /**
     * The argument maps are null because these fields take no arguments in QUERY_DOCUMENT. Only
     * __typename is marked non-nullable (false), which matches the checkNotNull in the
     * constructor.
     */
    static final ResponseField[] $responseFields  = {
        ResponseField.forList("digital_data", "digital_data", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("services", "services", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("topic", "topic", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Digital_datum> digital_data;

    final String __typename;

    final List<Service> services;

    final List<Topic> topic;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Profile_section(List<Digital_datum> digital_data, String __typename,
      List<Service> services, List<Topic> topic) {
      this.digital_data = digital_data;
      // Enforces the non-null rule for __typename whenever an instance is built, including direct
      // construction outside parsing, by throwing a NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.services = services;
      this.topic = topic;
    }

    public List<Digital_datum> digital_data() {
      return this.digital_data;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Service> services() {
      return this.services;
    }

    public List<Topic> topic() {
      return this.topic;
    }

    /**
     * Writes digital_data, __typename, services and topic in that order, at the same indexes the
     * mapper reads from.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], digital_data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Digital_datum $item : (List<Digital_datum>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[1], __typename);
          writer.writeList($responseFields[2], services, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Service $item : (List<Service>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], topic, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Topic $item : (List<Topic>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile_section{"
          + "digital_data=" + digital_data + ", "
          + "__typename=" + __typename + ", "
          + "services=" + services + ", "
          + "topic=" + topic
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile_section) {
        Profile_section that = (Profile_section) o;
        // __typename is compared without a null check because the constructor ensures it is
        // non-null. The three lists may be null and are compared null-safely.
        return ((this.digital_data == null) ? (that.digital_data == null) : this.digital_data.equals(that.digital_data))
         && this.__typename.equals(that.__typename)
         && ((this.services == null) ? (that.services == null) : this.services.equals(that.services))
         && ((this.topic == null) ? (that.topic == null) : this.topic.equals(that.topic));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme as Data over four fields. __typename always adds
      // its real hash because it can never be null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (digital_data == null) ? 0 : digital_data.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (services == null) ? 0 : services.hashCode();
        h *= 1000003;
        h ^= (topic == null) ? 0 : topic.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per child type and reuses it for every element of the matching list during
     * a single map() call.
     */
    public static final class Mapper implements ResponseFieldMapper<Profile_section> {
      final Digital_datum.Mapper digital_datumFieldMapper = new Digital_datum.Mapper();

      final Service.Mapper serviceFieldMapper = new Service.Mapper();

      final Topic.Mapper topicFieldMapper = new Topic.Mapper();

      @Override
      public Profile_section map(ResponseReader reader) {
        final List<Digital_datum> digital_data = reader.readList($responseFields[0], new ResponseReader.ListReader<Digital_datum>() {
          @Override
          public Digital_datum read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Digital_datum>() {
              @Override
              public Digital_datum read(ResponseReader reader) {
                return digital_datumFieldMapper.map(reader);
              }
            });
          }
        });

        // Read between the digital_data and services lists so that every read uses its matching
        // $responseFields index.
        final String __typename = reader.readString($responseFields[1]);

        final List<Service> services = reader.readList($responseFields[2], new ResponseReader.ListReader<Service>() {
          @Override
          public Service read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Service>() {
              @Override
              public Service read(ResponseReader reader) {
                return serviceFieldMapper.map(reader);
              }
            });
          }
        });

        final List<Topic> topic = reader.readList($responseFields[3], new ResponseReader.ListReader<Topic>() {
          @Override
          public Topic read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Topic>() {
              @Override
              public Topic read(ResponseReader reader) {
                return topicFieldMapper.map(reader);
              }
            });
          }
        });
        // Passes the values in the constructor's order, which differs from the name order in
        // QUERY_DOCUMENT only in where __typename sits.
        return new Profile_section(digital_data, __typename, services, topic);
      }
    }
  }

  /**
   * Leaf object under profile_sections.digital_data, holding four nullable scalars and the
   * required __typename, read and written in $responseFields order.
   */
  public static class Digital_datum {
    /**
     * is_react is the only Boolean field here, so it uses forBoolean and later readBoolean and
     * writeBoolean. The other four entries are strings.
     */
    static final ResponseField[] $responseFields  = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("service_code", "service_code", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("service_id", "service_id", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("is_react", "is_react", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String service_code;

    final String service_id;

    /**
     * Boxed Boolean, so a null from the server stays null instead of becoming false.
     */
    final Boolean is_react;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Digital_datum(String __typename, String name,
      String service_code, String service_id, Boolean is_react) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.service_code = service_code;
      this.service_id = service_id;
      this.is_react = is_react;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String service_code() {
      return this.service_code;
    }

    public String service_id() {
      return this.service_id;
    }

    public Boolean is_react() {
      return this.is_react;
    }

    /**
     * Writes the five fields in $responseFields order, using writeBoolean for is_react and
     * writeString for the rest.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], service_code);
          writer.writeString($responseFields[3], service_id);
          writer.writeBoolean($responseFields[4], is_react);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Digital_datum{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "service_code=" + service_code + ", "
          + "service_id=" + service_id + ", "
          + "is_react=" + is_react
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Digital_datum) {
        Digital_datum that = (Digital_datum) o;
        // Every nullable field is compared null-safely, so two instances with the same __typename
        // and all other fields null are equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.service_code == null) ? (that.service_code == null) : this.service_code.equals(that.service_code))
         && ((this.service_id == null) ? (that.service_id == null) : this.service_id.equals(that.service_id))
         && ((this.is_react == null) ? (that.is_react == null) : this.is_react.equals(that.is_react));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five fields are mixed in index order, with nulls counted as 0. Reordering the steps would
      // change the resulting values.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (service_code == null) ? 0 : service_code.hashCode();
        h *= 1000003;
        h ^= (service_id == null) ? 0 : service_id.hashCode();
        h *= 1000003;
        h ^= (is_react == null) ? 0 : is_react.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five scalars in index order and builds the object. No child mappers are needed
     * because every field is a scalar.
     */
    public static final class Mapper implements ResponseFieldMapper<Digital_datum> {
      @Override
      public Digital_datum map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String service_code = reader.readString($responseFields[2]);
        final String service_id = reader.readString($responseFields[3]);
        final Boolean is_react = reader.readBoolean($responseFields[4]);
        return new Digital_datum(__typename, name, service_code, service_id, is_react);
      }
    }
  }

  /**
   * Element of the services list under a Profile_section, holding five nullable strings plus the
   * required __typename.
   */
  public static class Service {
    static final ResponseField[] $responseFields  = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("icon_service", "icon_service", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("service_code", "service_code", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("icon_service_png", "icon_service_png", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    /**
     * Kept as a String because both QUERY_DOCUMENT and forString treat it as text, with no numeric
     * parsing.
     */
    final String id;

    final String icon_service;

    final String service_code;

    final String icon_service_png;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Service(String __typename, String title, String id,
      String icon_service, String service_code,
      String icon_service_png) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.id = id;
      this.icon_service = icon_service;
      this.service_code = service_code;
      this.icon_service_png = icon_service_png;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public String id() {
      return this.id;
    }

    public String icon_service() {
      return this.icon_service;
    }

    public String service_code() {
      return this.service_code;
    }

    public String icon_service_png() {
      return this.icon_service_png;
    }

    /**
     * Writes all six strings in $responseFields order, with __typename first, matching the reading
     * order in the mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], id);
          writer.writeString($responseFields[3], icon_service);
          writer.writeString($responseFields[4], service_code);
          writer.writeString($responseFields[5], icon_service_png);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Service{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "id=" + id + ", "
          + "icon_service=" + icon_service + ", "
          + "service_code=" + service_code + ", "
          + "icon_service_png=" + icon_service_png
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Service) {
        Service that = (Service) o;
        // Only __typename is compared directly; the other five strings use the null-safe form, so
        // null equals only null.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.icon_service == null) ? (that.icon_service == null) : this.icon_service.equals(that.icon_service))
         && ((this.service_code == null) ? (that.service_code == null) : this.service_code.equals(that.service_code))
         && ((this.icon_service_png == null) ? (that.icon_service_png == null) : this.icon_service_png.equals(that.icon_service_png));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six steps of multiply by 1000003 and XOR with the field hash, with null strings adding 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (icon_service == null) ? 0 : icon_service.hashCode();
        h *= 1000003;
        h ^= (service_code == null) ? 0 : service_code.hashCode();
        h *= 1000003;
        h ^= (icon_service_png == null) ? 0 : icon_service_png.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads six strings in index order. A missing __typename fails when the object is built, while
     * missing optional fields become null.
     */
    public static final class Mapper implements ResponseFieldMapper<Service> {
      @Override
      public Service map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String id = reader.readString($responseFields[2]);
        final String icon_service = reader.readString($responseFields[3]);
        final String service_code = reader.readString($responseFields[4]);
        final String icon_service_png = reader.readString($responseFields[5]);
        return new Service(__typename, title, id, icon_service, service_code, icon_service_png);
      }
    }
  }

  /**
   * Element of the topic list under a Profile_section, holding only the required __typename and a
   * nullable slug.
   */
  public static class Topic {
    /**
     * Two descriptors, and only slug is optional. Mapper and marshaller both rely on index 0 being
     * __typename and index 1 being slug.
     */
    static final ResponseField[] $responseFields  = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String slug;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The constructor rejects a null __typename, so equals and hashCode can use it without a null
     * check.
     */
    public Topic(String __typename, String slug) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.slug = slug;
    }

    public String __typename() {
      return this.__typename;
    }

    public String slug() {
      return this.slug;
    }

    /**
     * Writes __typename and then slug, in the same order the mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], slug);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Topic{"
          + "__typename=" + __typename + ", "
          + "slug=" + slug
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Topic) {
        Topic that = (Topic) o;
        // Equal when the __typename values match and the slugs are both null or equal.
        return this.__typename.equals(that.__typename)
         && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: for __typename "A" (hash 65) and a null slug, 1 times 1000003 gives
      // 1000003, XOR 65 gives 999938, and times 1000003 gives 999940999814, which wraps to
      // -786380154. XOR 0 for the slug leaves -786380154.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (slug == null) ? 0 : slug.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings in index order and builds the Topic, which fails if __typename is
     * absent.
     */
    public static final class Mapper implements ResponseFieldMapper<Topic> {
      @Override
      public Topic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String slug = reader.readString($responseFields[1]);
        return new Topic(__typename, slug);
      }
    }
  }

  /**
   * Element of correction_service, with the same fields and rules as Profile_section but built
   * from the classes ending in 1. A Correction_service therefore never equals a Profile_section,
   * even when their contents match.
   */
  public static class Correction_service {
    /**
     * Same four descriptors as Profile_section: lists at indexes 0, 2 and 3, and the non-nullable
     * __typename at index 1.
     */
    static final ResponseField[] $responseFields  = {
        ResponseField.forList("digital_data", "digital_data", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("services", "services", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("topic", "topic", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Digital_datum1> digital_data;

    final String __typename;

    final List<Service1> services;

    final List<Topic1> topic;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Correction_service(List<Digital_datum1> digital_data,
      String __typename, List<Service1> services, List<Topic1> topic) {
      this.digital_data = digital_data;
      // Same non-null rule as the other objects. A null __typename throws here, so equals and
      // hashCode can dereference it freely.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.services = services;
      this.topic = topic;
    }

    public List<Digital_datum1> digital_data() {
      return this.digital_data;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Service1> services() {
      return this.services;
    }

    public List<Topic1> topic() {
      return this.topic;
    }

    /**
     * Writes the three lists and __typename in $responseFields order, and each element recurses
     * through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], digital_data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Digital_datum1 $item : (List<Digital_datum1>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[1], __typename);
          writer.writeList($responseFields[2], services, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Service1 $item : (List<Service1>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], topic, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Topic1 $item : (List<Topic1>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Correction_service{"
          + "digital_data=" + digital_data + ", "
          + "__typename=" + __typename + ", "
          + "services=" + services + ", "
          + "topic=" + topic
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Correction_service) {
        Correction_service that = (Correction_service) o;
        // Lists are compared null-safely, while __typename is compared directly since the
        // constructor ensures it is non-null.
        return ((this.digital_data == null) ? (that.digital_data == null) : this.digital_data.equals(that.digital_data))
         && this.__typename.equals(that.__typename)
         && ((this.services == null) ? (that.services == null) : this.services.equals(that.services))
         && ((this.topic == null) ? (that.topic == null) : this.topic.equals(that.topic));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same four-step mixing as Profile_section, so two objects with equal contents from
      // different branches can share a hash while still being unequal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (digital_data == null) ? 0 : digital_data.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (services == null) ? 0 : services.hashCode();
        h *= 1000003;
        h ^= (topic == null) ? 0 : topic.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps the three child mappers for the classes ending in 1 and reuses them for every element
     * within one map() call.
     */
    public static final class Mapper implements ResponseFieldMapper<Correction_service> {
      final Digital_datum1.Mapper digital_datum1FieldMapper = new Digital_datum1.Mapper();

      final Service1.Mapper service1FieldMapper = new Service1.Mapper();

      final Topic1.Mapper topic1FieldMapper = new Topic1.Mapper();

      @Override
      public Correction_service map(ResponseReader reader) {
        // Each digital_data element is read as an object and handed to the Digital_datum1 mapper
        // with a reader scoped to that element.
        final List<Digital_datum1> digital_data = reader.readList($responseFields[0], new ResponseReader.ListReader<Digital_datum1>() {
          @Override
          public Digital_datum1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Digital_datum1>() {
              @Override
              public Digital_datum1 read(ResponseReader reader) {
                return digital_datum1FieldMapper.map(reader);
              }
            });
          }
        });

        // Read at index 1 so the reads stay in step with the descriptor order.
        final String __typename = reader.readString($responseFields[1]);

        final List<Service1> services = reader.readList($responseFields[2], new ResponseReader.ListReader<Service1>() {
          @Override
          public Service1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Service1>() {
              @Override
              public Service1 read(ResponseReader reader) {
                return service1FieldMapper.map(reader);
              }
            });
          }
        });

        final List<Topic1> topic = reader.readList($responseFields[3], new ResponseReader.ListReader<Topic1>() {
          @Override
          public Topic1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Topic1>() {
              @Override
              public Topic1 read(ResponseReader reader) {
                return topic1FieldMapper.map(reader);
              }
            });
          }
        });
        // Builds the object last, after every list has been fully read.
        return new Correction_service(digital_data, __typename, services, topic);
      }
    }
  }

  /**
   * Leaf under correction_service.digital_data, with the same fields and null rules as
   * Digital_datum but a distinct type for equality.
   */
  public static class Digital_datum1 {
    /**
     * The same five descriptors as Digital_datum, with is_react again the only Boolean.
     */
    static final ResponseField[] $responseFields  = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("service_code", "service_code", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("service_id", "service_id", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("is_react", "is_react", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String service_code;

    final String service_id;

    /**
     * Boxed, so an absent or null is_react from the reply stays null.
     */
    final Boolean is_react;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Digital_datum1(String __typename, String name,
      String service_code, String service_id, Boolean is_react) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.service_code = service_code;
      this.service_id = service_id;
      this.is_react = is_react;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String service_code() {
      return this.service_code;
    }

    public String service_id() {
      return this.service_id;
    }

    public Boolean is_react() {
      return this.is_react;
    }

    /**
     * Writes five fields in index order, with writeBoolean for is_react.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], service_code);
          writer.writeString($responseFields[3], service_id);
          writer.writeBoolean($responseFields[4], is_react);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Digital_datum1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "service_code=" + service_code + ", "
          + "service_id=" + service_id + ", "
          + "is_react=" + is_react
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Digital_datum1) {
        Digital_datum1 that = (Digital_datum1) o;
        // Only __typename skips the null check; the other four fields follow the null-equals-null
        // rule.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.service_code == null) ? (that.service_code == null) : this.service_code.equals(that.service_code))
         && ((this.service_id == null) ? (that.service_id == null) : this.service_id.equals(that.service_id))
         && ((this.is_react == null) ? (that.is_react == null) : this.is_react.equals(that.is_react));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the five fields in index order, with nulls counted as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (service_code == null) ? 0 : service_code.hashCode();
        h *= 1000003;
        h ^= (service_id == null) ? 0 : service_id.hashCode();
        h *= 1000003;
        h ^= (is_react == null) ? 0 : is_react.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads five scalars in index order, with readBoolean used for index 4.
     */
    public static final class Mapper implements ResponseFieldMapper<Digital_datum1> {
      @Override
      public Digital_datum1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String service_code = reader.readString($responseFields[2]);
        final String service_id = reader.readString($responseFields[3]);
        final Boolean is_react = reader.readBoolean($responseFields[4]);
        return new Digital_datum1(__typename, name, service_code, service_id, is_react);
      }
    }
  }

  /**
   * Element of services under a Correction_service, with the same six strings as Service.
   */
  public static class Service1 {
    static final ResponseField[] $responseFields  = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("icon_service", "icon_service", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("service_code", "service_code", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("icon_service_png", "icon_service_png", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    /**
     * Plain text, read with readString like the other fields.
     */
    final String id;

    final String icon_service;

    final String service_code;

    final String icon_service_png;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Service1(String __typename, String title, String id,
      String icon_service, String service_code,
      String icon_service_png) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.id = id;
      this.icon_service = icon_service;
      this.service_code = service_code;
      this.icon_service_png = icon_service_png;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public String id() {
      return this.id;
    }

    public String icon_service() {
      return this.icon_service;
    }

    public String service_code() {
      return this.service_code;
    }

    public String icon_service_png() {
      return this.icon_service_png;
    }

    /**
     * Writes six strings in index order, matching the mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], id);
          writer.writeString($responseFields[3], icon_service);
          writer.writeString($responseFields[4], service_code);
          writer.writeString($responseFields[5], icon_service_png);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Service1{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "id=" + id + ", "
          + "icon_service=" + icon_service + ", "
          + "service_code=" + service_code + ", "
          + "icon_service_png=" + icon_service_png
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Service1) {
        Service1 that = (Service1) o;
        // Null-safe comparison of the five optional strings after a direct comparison of
        // __typename.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.icon_service == null) ? (that.icon_service == null) : this.icon_service.equals(that.icon_service))
         && ((this.service_code == null) ? (that.service_code == null) : this.service_code.equals(that.service_code))
         && ((this.icon_service_png == null) ? (that.icon_service_png == null) : this.icon_service_png.equals(that.icon_service_png));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six multiply-and-XOR steps, in index order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (icon_service == null) ? 0 : icon_service.hashCode();
        h *= 1000003;
        h ^= (service_code == null) ? 0 : service_code.hashCode();
        h *= 1000003;
        h ^= (icon_service_png == null) ? 0 : icon_service_png.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads six strings in index order, and the constructor rejects a missing __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<Service1> {
      @Override
      public Service1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String id = reader.readString($responseFields[2]);
        final String icon_service = reader.readString($responseFields[3]);
        final String service_code = reader.readString($responseFields[4]);
        final String icon_service_png = reader.readString($responseFields[5]);
        return new Service1(__typename, title, id, icon_service, service_code, icon_service_png);
      }
    }
  }

  /**
   * Element of topic under a Correction_service: __typename plus an optional slug, kept apart from
   * Topic for type-based equality.
   */
  public static class Topic1 {
    static final ResponseField[] $responseFields  = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String slug;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Topic1(String __typename, String slug) {
      // Rejects a null __typename so the later equals and hashCode calls can rely on it being set.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.slug = slug;
    }

    public String __typename() {
      return this.__typename;
    }

    public String slug() {
      return this.slug;
    }

    /**
     * Writes __typename, then slug, matching indexes 0 and 1.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], slug);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Topic1{"
          + "__typename=" + __typename + ", "
          + "slug=" + slug
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Topic1) {
        Topic1 that = (Topic1) o;
        // Equal only to another Topic1 with the same __typename and an equal or jointly null slug.
        return this.__typename.equals(that.__typename)
         && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two mixing steps. The same inputs give the same number as Topic, for example -786380154
      // for __typename "A" with a null slug.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (slug == null) ? 0 : slug.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and slug in index order and builds the Topic1.
     */
    public static final class Mapper implements ResponseFieldMapper<Topic1> {
      @Override
      public Topic1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String slug = reader.readString($responseFields[1]);
        return new Topic1(__typename, slug);
      }
    }
  }
}
