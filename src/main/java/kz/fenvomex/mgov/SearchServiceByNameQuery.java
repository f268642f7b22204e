/*
 * Builds a GraphQL search for services flagged as mobile, using an optional name, and turns the
 * JSON reply into typed objects through the Apollo runtime. The Builder or the constructor wraps
 * the name in Variables. Variables exposes it both as a map and as a writer for the request, and
 * composeRequestBody hands the whole query to OperationRequestBodyComposer. On the way back, every
 * parse overload ends in SimpleOperationResponseParser, which drives Data.Mapper; that mapper
 * reads the services list and passes each element to Service.Mapper. Data and Service can also
 * write themselves back out through marshallers that share the same $responseFields tables, so
 * reading and writing depend on the same field positions.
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

public final class SearchServiceByNameQuery implements Query<SearchServiceByNameQuery.Data, SearchServiceByNameQuery.Data, SearchServiceByNameQuery.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance of this query reports the same id.
   */
  public static final String OPERATION_ID = "a34a64cec70c5f8a623510b592e012b6ef8a5a105343b5341ad1f0bf28b623a3";

  /**
   * Minified once at class load and shared by all instances. The search is aliased to services,
   * and the content types and mobile filter are fixed in the text, so only $name is supplied at
   * request time.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchServiceByName($name: String) {\n" +
    "  services: _search(text: $name, content_types: [\"services\"], filter: {services__is_mobile: true}, fields: [\"id\", \"title\", \"icon_service_png\", \"service_code\", \"category\"]) {\n" +
    "    __typename\n" +
    "    id\n" +
    "    content_type\n" +
    "    content_item\n" +
    "  }\n" +
    "}");

  /**
   * A single shared instance that name() returns for every query object.
   */
  @SuppressWarnings("unused")
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchServiceByName";
    }
  };

  /**
   * Set once in the constructor and never replaced, so valueMap() and marshaller() always reflect
   * the name given at construction.
   */
  private final SearchServiceByNameQuery.Variables variables;

  /**
   * Input tells an absent name, which is left out of the variables, apart from one given as null;
   * a null Input object itself is rejected by checkNotNull.
   */
  public SearchServiceByNameQuery(Input<String> name) {
    Utils.checkNotNull(name, "name == null");
    variables = new SearchServiceByNameQuery.Variables(name);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchServiceByNameQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchServiceByNameQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper keeps only a Service.Mapper and no
    // per-response data.
    return new SearchServiceByNameQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Response<SearchServiceByNameQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads JSON from source, builds Data through responseFieldMapper(), and wraps the
    // result in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Response<SearchServiceByNameQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an okio Buffer because the parsing path reads from a
    // BufferedSource, which Buffer implements.
    final Buffer buffer = new Buffer();
    buffer.write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Response<SearchServiceByNameQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Same as the two-argument form but with the default adapter set, which is what content_item's
    // JSON custom type is read with.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Response<SearchServiceByNameQuery.Data> parse(final ByteString byteString) throws
      IOException {
    final Buffer buffer = new Buffer();
    buffer.write(byteString);
    return parse(buffer, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no automatic persisted query and the full document text included in the
    // body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller set both flags that the other two overloads fix to false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SearchServiceByNameQuery.Data wrapData(SearchServiceByNameQuery.Data data) {
    // The data type and the wrapped type are both Data, so no conversion is needed.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. It holds a "name" entry only when the input is defined,
     * and transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> name;

    Variables(Input<String> name) {
      this.name = name;
      // An absent Input is skipped entirely, but a defined Input whose value is null still stores
      // "name" mapped to null, so the server gets an explicit null.
      if (name.defined) {
        this.valueMap.put("name", name.value);
      }
    }

    public Input<String> name() {
      return name;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or change variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as valueMap: a defined input is written even when its value is
          // null, and an absent one is omitted.
          if (name.defined) {
            writer.writeString("name", name.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only descriptor, for the aliased list: response name services, field name _search, and
     * arguments that mirror the query text, with text bound to the variable name. Both the reader
     * and the marshaller use it as index 0.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static final ResponseField[] $responseFields = {
      ResponseField.forList("services", "_search", new UnmodifiableMapBuilder<String, Object>(4)
        .put("text", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
          .build())
        .put("content_types", "[services]")
        .put("filter", "{services__is_mobile:true}")
        .put("fields", "[id, title, icon_service_png, service_code, category]")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable, so equals and hashCode check for null before using it.
     */
    final List<Service> services;

    /**
     * The cached string is volatile so a computed value becomes visible to other threads; a race
     * only computes the same text again, because services is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Service> services) {
      this.services = services;
    }

    public List<Service> services() {
      return this.services;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes its own object through Service.marshaller(), keeping the list
          // order.
          writer.writeList($responseFields[0], services, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Service $item : (List<Service>) items) {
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
        $toString = "Data{"
          + "services=" + services
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchServiceByNameQuery.Data) {
        SearchServiceByNameQuery.Data that = (SearchServiceByNameQuery.Data) o;
        return ((this.services == null) ? (that.services == null) : this.services.equals(that.services));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed only once. $hashCode is written before the flag, so a thread that sees the flag
      // set also sees the hash. When services is null the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (services == null) ? 0 : services.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SearchServiceByNameQuery.Data> {
      /**
       * One instance is reused for every element of the list, so Service.Mapper has to stay
       * stateless.
       */
      final Service.Mapper serviceFieldMapper = new Service.Mapper();

      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public SearchServiceByNameQuery.Data map(ResponseReader reader) {
        // readList walks the JSON array, reads each item as an object, and hands that object's
        // reader to serviceFieldMapper.
        final List<Service> services = reader.readList($responseFields[0], new ResponseReader.ListReader<Service>() {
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
        return new SearchServiceByNameQuery.Data(services);
      }
    }
  }

  public static class Service {
    /**
     * Positions are fixed: marshaller() and Mapper refer to entries 0 to 3 by index, so adding or
     * reordering fields means updating both. __typename is the only field declared non-nullable.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content_type", "content_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("content_item", "content_item", null, true, CustomType.JSON, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final String content_type;

    /**
     * Holds whatever the adapter for CustomType.JSON produced, so its runtime type depends on the
     * ScalarTypeAdapters used while parsing.
     */
    final Object content_item;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Service(String __typename, Integer id, String content_type,
        Object content_item) {
      // A missing __typename fails here, which lets equals and hashCode use it without a null
      // check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.content_type = content_type;
      this.content_item = content_item;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public String content_type() {
      return this.content_type;
    }

    public Object content_item() {
      return (Object) this.content_item;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], content_type);
          // The cast is needed because writeCustom takes a CustomTypeField; entry 3 was built with
          // forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], content_item);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Service{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content_type=" + content_type + ", "
          + "content_item=" + content_item
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchServiceByNameQuery.Service) {
        SearchServiceByNameQuery.Service that = (SearchServiceByNameQuery.Service) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other three fields are compared null-safely.
        return this.__typename.equals(that.__typename)
          && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
          && ((this.content_type == null) ? (that.content_type == null) : this.content_type.equals(that.content_type))
          && ((this.content_item == null) ? (that.content_item == null) : this.content_item.equals(that.content_item));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-then-xor scheme as Data and folds the fields in declaration
        // order; each null field contributes 0 before the next multiply.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (content_type == null) ? 0 : content_type.hashCode();
        h$ *= 1000003;
        h$ ^= (content_item == null) ? 0 : content_item.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SearchServiceByNameQuery.Service> {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public SearchServiceByNameQuery.Service map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields; readInt returns an Integer, so a
        // missing id stays null.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String content_type = reader.readString($responseFields[2]);
        // The cast only widens to Object; the value is whatever the adapter for CustomType.JSON
        // returns.
        final Object content_item = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new SearchServiceByNameQuery.Service(__typename, id, content_type, content_item);
      }
    }
  }

  public static final class Builder {
    /**
     * Starts as absent, so calling build() without setting a name leaves the variable out of the
     * request.
     */
    private Input<String> name = Input.absent();

    Builder() {
    }

    public Builder name(String name) {
      // fromNullable turns a null argument into a defined Input holding null, which sends name as
      // an explicit null rather than omitting it.
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder nameInput(Input<String> name) {
      // Lets the caller pass Input.absent() to clear an earlier name; a null Input is rejected
      // here rather than later in build.
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public SearchServiceByNameQuery build() {
      // Each call creates a new query from the current name, so one builder can produce several
      // queries.
      return new SearchServiceByNameQuery(name);
    }
  }
}
