/*
 * Defines a GraphQL query that fetches services by an optional serviceId and turns the JSON reply
 * into immutable value objects. A caller builds the query through Builder or the constructor,
 * which wraps the argument in Variables. The client then takes the document, the id and the
 * variables to compose a request body, and hands the reply back to parse. Parsing runs
 * Data.Mapper, which reads the services list and passes each element to Service.Mapper; that
 * mapper sends the places, userTypes, organization and faq lists on to the Place, UserType,
 * Organization and Faq mappers. Each model class keeps a static responseFields array whose index
 * order its mapper and marshaller share, and caches its toString and hashCode on first use.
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

/**
 * The data type and the wrapped data type are both Data, so wrapData has nothing to convert and
 * parse results can be used directly.
 */
public final class GetServiceInfoQuery implements Query<GetServiceInfoQuery.Data, GetServiceInfoQuery.Data, GetServiceInfoQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request composer uses it to name this
   * operation alongside or instead of the document text.
   */
  public static final String OPERATION_ID = "cc97d0f9506dc139400938561c7e949eb55773d892110ff4d25c709e5a445e31";
  
  /**
   * Minified once, when the class loads. The selection order inside each object matches the index
   * order of that class's responseFields array. Aliases such as fullTitle: full_title and name:
   * project_name mean the reply JSON carries the left-hand names, which is why the response fields
   * below list those first and the schema names second.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetServiceInfo($serviceId: String) {\n  services(id:$serviceId) {\n    __typename\n    fullTitle: full_title\n    description\n    additionalInfo: additional_info\n    places: service_places {\n      __typename\n      id\n      name\n    }\n    userTypes: user_types {\n      __typename\n      id\n      name\n    }\n    organization {\n      __typename\n      id\n      slug\n      name: project_name\n    }\n    faq {\n      __typename\n      id\n      question\n      answer\n    }\n    service_price\n    service_time\n    result_description\n  }\n}");
  
  /**
   * Anonymous constant returned by name(); its string matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetServiceInfo";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables(), the request body and the
   * marshaller all see the same argument.
   */
  private final GetServiceInfoQuery.Variables variables;

  /**
   * Only a null Input wrapper is rejected. An absent Input or one holding null is accepted, and
   * absence is what leaves the serviceId variable out of the request.
   */
  public GetServiceInfoQuery(Input<String> serviceId) {
    Utils.checkNotNull(serviceId, "serviceId == null");
    variables = new GetServiceInfoQuery.Variables(serviceId);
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
  public GetServiceInfoQuery.Variables variables() {
    // Returns the same instance on every call; its valueMap is fixed when the query is built.
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Returns a fresh mapper on each call; the mapper holds child mappers but no state tied to one
   * parse.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands the source to the library parser, which reads the reply and calls responseFieldMapper()
   * to build Data; an IOException from reading the source is passed on to the caller.
   */
  @Override
  public Response<GetServiceInfoQuery.Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceInfoQuery.Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory Buffer so the BufferedSource overload does all the work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceInfoQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters; every leaf field in this query is read as a String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetServiceInfoQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the body always
    // carries the full document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller set both flags; the two shorter overloads fix them to false and true.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Starts with serviceId absent, so build() with no setter called yields a query that leaves the
   * variable out.
   */
  public static final class Builder {
    private Input<String> serviceId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the value is null, so passing null
     * sends an explicit null serviceId instead of leaving it out.
     */
    public Builder serviceId(String serviceId) {
      this.serviceId = Input.fromNullable(serviceId);
      return this;
    }

    /**
     * Stores the Input as given, so a caller can pass Input.absent() to clear an earlier value; a
     * null wrapper throws.
     */
    public Builder serviceIdInput(Input<String> serviceId) {
      this.serviceId = Utils.checkNotNull(serviceId, "serviceId == null");
      return this;
    }

    /**
     * Each call makes a new query from the current serviceId, so one builder can produce several
     * queries.
     */
    public GetServiceInfoQuery build() {
      return new GetServiceInfoQuery(serviceId);
    }
  }

  /**
   * Holds the single optional argument twice: as an Input for the accessor and marshaller, and as
   * a name-to-value map for the client.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map, filled only in the constructor; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> serviceId;

    Variables(Input<String> serviceId) {
      this.serviceId = serviceId;
      // Only a defined input gets a map entry. An absent serviceId leaves the map empty, while a
      // defined null adds the key with a null value.
      if (serviceId.defined) {
        this.valueMap.put("serviceId", serviceId.value);
      }
    }

    public Input<String> serviceId() {
      return serviceId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined check as the constructor, so the written variables always match
          // valueMap: absent writes nothing, and defined writes the held value as it is.
          if (Variables.this.serviceId.defined) {
            writer.writeString("serviceId", Variables.this.serviceId.value);
          }
        }
      };
    }
  }

  /**
   * One entry of a service's user_types list; only __typename is required.
   */
  public static class UserType {
    /**
     * forString takes the response name, schema name, argument map, optional flag and conditions,
     * so false on __typename marks the one required field. The marshaller and Mapper both address
     * fields by these indexes, so reordering the array means changing both.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    /**
     * Lazily filled caches. volatile lets another thread see a finished value, and transient keeps
     * them out of serialization. Two threads may both compute a value, but they get the same
     * result from the same final fields.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot stand for "not computed yet".
     */
    private transient volatile boolean hashCodeMemoized;

    /**
     * Only __typename is checked, and that lets equals and hashCode call its methods without a
     * null test; id and name may be null.
     */
    public UserType(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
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

    /**
     * Writes the three fields in responseFields order, the reverse of what Mapper.map reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], UserType.this.__typename);
          writer.writeString(responseFields[1], UserType.this.id);
          writer.writeString(responseFields[2], UserType.this.name);
        }
      };
    }

    @Override
    public String toString() {
      // String concatenation never yields null, so the text is built once per instance unless two
      // threads race.
      if (cachedToString == null) {
        cachedToString = "UserType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserType) {
        UserType that = (UserType) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // null counting as 0. Overflow wraps silently. With a typename hash t, the first step gives
      // 1000003 ^ t, and the next field is mixed into that times 1000003.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the fields in index order. If the reply has no __typename, the constructor's null
     * check throws.
     */
    public static final class Mapper implements ResponseFieldMapper<UserType> {
      @Override
      public UserType map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readString(responseFields[1]);
        final String name = reader.readString(responseFields[2]);
        return new UserType(__typename, id, name);
      }
    }
  }

  public static class Service {
    /**
     * Eleven fields in selection order. places, userTypes, organization and faq are declared with
     * forList, so the mapper and marshaller treat each as an array of objects.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullTitle", "full_title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("additionalInfo", "additional_info", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("places", "service_places", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("userTypes", "user_types", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("organization", "organization", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("faq", "faq", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("service_price", "service_price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("service_time", "service_time", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("result_description", "result_description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String fullTitle;

    final String description;

    final String additionalInfo;

    /**
     * The four list fields hold the lists as passed to the constructor, without copying, and are
     * null when the reply has no value for them.
     */
    final List<Place> places;

    final List<UserType> userTypes;

    final List<Organization> organization;

    final List<Faq> faq;

    final String service_price;

    final String service_time;

    final String result_description;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Only __typename is checked; any other argument may be null.
     */
    public Service(String __typename, String fullTitle, String description,
        String additionalInfo, List<Place> places, List<UserType> userTypes,
        List<Organization> organization, List<Faq> faq, String service_price,
        String service_time, String result_description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullTitle = fullTitle;
      this.description = description;
      this.additionalInfo = additionalInfo;
      this.places = places;
      this.userTypes = userTypes;
      this.organization = organization;
      this.faq = faq;
      this.service_price = service_price;
      this.service_time = service_time;
      this.result_description = result_description;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fullTitle() {
      return this.fullTitle;
    }

    public String description() {
      return this.description;
    }

    public String additionalInfo() {
      return this.additionalInfo;
    }

    public List<Place> places() {
      return this.places;
    }

    public List<UserType> userTypes() {
      return this.userTypes;
    }

    public List<Organization> organization() {
      return this.organization;
    }

    public List<Faq> faq() {
      return this.faq;
    }

    public String service_price() {
      return this.service_price;
    }

    public String service_time() {
      return this.service_time;
    }

    public String result_description() {
      return this.result_description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], Service.this.__typename);
          writer.writeString(responseFields[1], Service.this.fullTitle);
          writer.writeString(responseFields[2], Service.this.description);
          writer.writeString(responseFields[3], Service.this.additionalInfo);
          // Each list goes through a ListWriter that casts every item back to its element type and
          // writes it with that item's own marshaller. The same pattern repeats for userTypes,
          // organization and faq below.
          writer.writeList(responseFields[4], Service.this.places, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Place) item).marshaller());
              }
            }
          });
          // userTypes items are written with UserType's marshaller, which covers that item's three
          // fields.
          writer.writeList(responseFields[5], Service.this.userTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((UserType) item).marshaller());
              }
            }
          });
          // organization is written as a list of objects, matching its forList declaration at
          // index 6.
          writer.writeList(responseFields[6], Service.this.organization, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Organization) item).marshaller());
              }
            }
          });
          writer.writeList(responseFields[7], Service.this.faq, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Faq) item).marshaller());
              }
            }
          });
          // The last three strings follow the lists, keeping index order 8 to 10.
          writer.writeString(responseFields[8], Service.this.service_price);
          writer.writeString(responseFields[9], Service.this.service_time);
          writer.writeString(responseFields[10], Service.this.result_description);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Service{"
          + "__typename=" + __typename + ", "
          + "fullTitle=" + fullTitle + ", "
          + "description=" + description + ", "
          + "additionalInfo=" + additionalInfo + ", "
          + "places=" + places + ", "
          + "userTypes=" + userTypes + ", "
          + "organization=" + organization + ", "
          + "faq=" + faq + ", "
          + "service_price=" + service_price + ", "
          + "service_time=" + service_time + ", "
          + "result_description=" + result_description
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Service) {
        Service that = (Service) o;
        // List fields are compared with List.equals, so element order matters, and so does each
        // element's own equals.
        return this.__typename.equals(that.__typename)
         && ((this.fullTitle == null) ? (that.fullTitle == null) : this.fullTitle.equals(that.fullTitle))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.additionalInfo == null) ? (that.additionalInfo == null) : this.additionalInfo.equals(that.additionalInfo))
         && ((this.places == null) ? (that.places == null) : this.places.equals(that.places))
         && ((this.userTypes == null) ? (that.userTypes == null) : this.userTypes.equals(that.userTypes))
         && ((this.organization == null) ? (that.organization == null) : this.organization.equals(that.organization))
         && ((this.faq == null) ? (that.faq == null) : this.faq.equals(that.faq))
         && ((this.service_price == null) ? (that.service_price == null) : this.service_price.equals(that.service_price))
         && ((this.service_time == null) ? (that.service_time == null) : this.service_time.equals(that.service_time))
         && ((this.result_description == null) ? (that.result_description == null) : this.result_description.equals(that.result_description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme over all eleven fields. List hashes come from List.hashCode
      // over the elements, and each element reuses its own memoized hash.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (fullTitle == null) ? 0 : this.fullTitle.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (additionalInfo == null) ? 0 : this.additionalInfo.hashCode();
        h *= 1000003;
        h ^= (places == null) ? 0 : this.places.hashCode();
        h *= 1000003;
        h ^= (userTypes == null) ? 0 : this.userTypes.hashCode();
        h *= 1000003;
        h ^= (organization == null) ? 0 : this.organization.hashCode();
        h *= 1000003;
        h ^= (faq == null) ? 0 : this.faq.hashCode();
        h *= 1000003;
        h ^= (service_price == null) ? 0 : this.service_price.hashCode();
        h *= 1000003;
        h ^= (service_time == null) ? 0 : this.service_time.hashCode();
        h *= 1000003;
        h ^= (result_description == null) ? 0 : this.result_description.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * One mapper per child type, reused for every list item and for every Service this mapper
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Service> {
      final Place.Mapper placeFieldMapper = new Place.Mapper();

      final UserType.Mapper userTypeFieldMapper = new UserType.Mapper();

      final Organization.Mapper organizationFieldMapper = new Organization.Mapper();

      final Faq.Mapper faqFieldMapper = new Faq.Mapper();

      @Override
      public Service map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String fullTitle = reader.readString(responseFields[1]);
        final String description = reader.readString(responseFields[2]);
        final String additionalInfo = reader.readString(responseFields[3]);
        // readList calls this ListReader once per array element. Each element is read as a nested
        // object and handed to placeFieldMapper, so a Place list keeps the order of the reply.
        final List<Place> places = reader.readList(responseFields[4], new ResponseReader.ListReader<Place>() {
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
        // Same per-element pattern for user_types, going through userTypeFieldMapper.
        final List<UserType> userTypes = reader.readList(responseFields[5], new ResponseReader.ListReader<UserType>() {
          @Override
          public UserType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UserType>() {
              @Override
              public UserType read(ResponseReader reader) {
                return userTypeFieldMapper.map(reader);
              }
            });
          }
        });
        // The organization array is read element by element with organizationFieldMapper, like the
        // other lists.
        final List<Organization> organization = reader.readList(responseFields[6], new ResponseReader.ListReader<Organization>() {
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
        // faq entries are mapped the same way with faqFieldMapper.
        final List<Faq> faq = reader.readList(responseFields[7], new ResponseReader.ListReader<Faq>() {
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
        final String service_price = reader.readString(responseFields[8]);
        final String service_time = reader.readString(responseFields[9]);
        final String result_description = reader.readString(responseFields[10]);
        // Arguments follow the constructor's order, which is also responseFields index order.
        return new Service(__typename, fullTitle, description, additionalInfo, places, userTypes, organization, faq, service_price, service_time, result_description);
      }
    }
  }

  /**
   * One entry of a service's service_places list, with the same null rules as UserType: __typename
   * is required, id and name are optional.
   */
  public static class Place {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * A missing __typename fails here with a NullPointerException carrying the given message.
     */
    public Place(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], Place.this.__typename);
          writer.writeString(responseFields[1], Place.this.id);
          writer.writeString(responseFields[2], Place.this.name);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Place{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Place) {
        Place that = (Place) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme as UserType over __typename, id and name, so a Place and a UserType with
      // equal fields get equal hashes, though equals still tells them apart.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the three strings in index order and builds the Place; used once for each element of
     * the places list.
     */
    public static final class Mapper implements ResponseFieldMapper<Place> {
      @Override
      public Place map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readString(responseFields[1]);
        final String name = reader.readString(responseFields[2]);
        return new Place(__typename, id, name);
      }
    }
  }

  /**
   * One organization entry of a service. Its name comes from the aliased schema field
   * project_name.
   */
  public static class Organization {
    /**
     * The fourth field maps the response name name to the schema field project_name, so the reader
     * looks for the key name in the reply.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "project_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String slug;

    final String name;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Only __typename is checked; id, slug and name may each be null.
     */
    public Organization(String __typename, String id, String slug,
        String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.slug = slug;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String slug() {
      return this.slug;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], Organization.this.__typename);
          writer.writeString(responseFields[1], Organization.this.id);
          writer.writeString(responseFields[2], Organization.this.slug);
          writer.writeString(responseFields[3], Organization.this.name);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Organization{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "slug=" + slug + ", "
          + "name=" + name
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Organization) {
        Organization that = (Organization) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes four fields: __typename, id, slug and name, in that order.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (slug == null) ? 0 : this.slug.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the four strings in index order; the name read here is the alias value.
     */
    public static final class Mapper implements ResponseFieldMapper<Organization> {
      @Override
      public Organization map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readString(responseFields[1]);
        final String slug = reader.readString(responseFields[2]);
        final String name = reader.readString(responseFields[3]);
        return new Organization(__typename, id, slug, name);
      }
    }
  }

  /**
   * One question-and-answer entry of a service, with the same required __typename and caching as
   * the other item classes.
   */
  public static class Faq {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("question", "question", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String question;

    final String answer;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Faq(String __typename, String id, String question,
        String answer) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.question = question;
      this.answer = answer;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String question() {
      return this.question;
    }

    public String answer() {
      return this.answer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], Faq.this.__typename);
          writer.writeString(responseFields[1], Faq.this.id);
          writer.writeString(responseFields[2], Faq.this.question);
          writer.writeString(responseFields[3], Faq.this.answer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Faq{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "question=" + question + ", "
          + "answer=" + answer
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Faq) {
        Faq that = (Faq) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.question == null) ? (that.question == null) : this.question.equals(that.question))
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes __typename, id, question and answer in index order; a null question or answer counts
      // as 0.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (question == null) ? 0 : this.question.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : this.answer.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Builds each Faq in the list from four strings read in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<Faq> {
      @Override
      public Faq map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readString(responseFields[1]);
        final String question = reader.readString(responseFields[2]);
        final String answer = reader.readString(responseFields[3]);
        return new Faq(__typename, id, question, answer);
      }
    }
  }

  /**
   * Root of the reply. Its only field is the services list, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's id argument to the operation variable serviceId, matching
     * services(id:$serviceId) in the document, so the argument is resolved from this query's
     * variables rather than from a literal.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forList("services", "services", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "serviceId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Service> services;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Unlike the item classes, nothing here is required, so a null list is accepted.
     */
    public Data(List<Service> services) {
      this.services = services;
    }

    public List<Service> services() {
      return this.services;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each Service through its own marshaller, which in turn writes that service's
          // nested lists.
          writer.writeList(responseFields[0], Data.this.services, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Service) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "services=" + services
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equal when both lists are null, or when the lists match element by element using
        // Service.equals.
        return ((this.services == null) ? (that.services == null) : this.services.equals(that.services));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null services list this yields 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (services == null) ? 0 : this.services.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Service mapper shared by every element of the services list.
       */
      final Service.Mapper serviceFieldMapper = new Service.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each element of services is read as an object and mapped by serviceFieldMapper, which
        // reads its own nested lists the same way, so the whole reply is built in one pass.
        final List<Service> services = reader.readList(responseFields[0], new ResponseReader.ListReader<Service>() {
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
        // The parsed list is stored in the returned Data without copying.
        return new Data(services);
      }
    }
  }
}
