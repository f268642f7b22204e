/*
 * Defines a GraphQL query that asks for the mobile_templates of one service, where only the
 * service id and build version vary and the other filters, the size limit of 1 and the sort order
 * are fixed in the document text. A query instance holds a Variables object built from two Input
 * values; when a request body is composed, only inputs marked defined are written. On a response,
 * parse hands the bytes to the library parser, which runs Data.Mapper; that mapper reads the list
 * and passes each element to Mobile_template.Mapper, which passes the nested object to
 * Service.Mapper. Each level's marshaller writes the same shape back, and reader and writer both
 * address fields by index into the same $responseFields arrays, so array order and index use must
 * stay aligned.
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

public final class GetServiceTemplateByIdQuery implements Query<GetServiceTemplateByIdQuery.Data, GetServiceTemplateByIdQuery.Data, GetServiceTemplateByIdQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the request composer uses it when auto-persisting of
   * queries is requested.
   */
  public static final String OPERATION_ID = "0f9773c969a7d9b4b39c05dedce4faba87400fa344fcf436604db12cf6d133fc";

  /**
   * Minified once, when the class loads. Only $serviceId and $buildVersion come from the caller;
   * template_version, android, fl, _size and _sort are literals, so changing them needs an edit
   * here and in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetServiceTemplateById($serviceId: String, $buildVersion: String) {\n"
        + "  mobile_templates(service: {id: $serviceId}, template_version: \"eq:1\", android: \"eq:true\", fl: \"eq:true\", build_version:$buildVersion, _size: 1, _sort: \"template_version:desc\") {\n"
        + "    __typename\n"
        + "    template\n"
        + "    service {\n"
        + "      __typename\n"
        + "      service_code\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance; name() returns it for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetServiceTemplateById";
    }
  };

  private final GetServiceTemplateByIdQuery.Variables variables;

  /**
   * Both Input objects must be non-null, or checkNotNull throws; an absent Input is allowed and
   * leaves that variable out of the request.
   */
  public GetServiceTemplateByIdQuery(Input<String> serviceId, Input<String> buildVersion) {
    Utils.checkNotNull(serviceId, "serviceId == null");
    Utils.checkNotNull(buildVersion, "buildVersion == null");
    variables = new GetServiceTemplateByIdQuery.Variables(serviceId, buildVersion);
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
  public GetServiceTemplateByIdQuery.Data wrapData(GetServiceTemplateByIdQuery.Data data) {
    return data;
  }

  @Override
  public GetServiceTemplateByIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetServiceTemplateByIdQuery.Data> responseFieldMapper() {
    return new GetServiceTemplateByIdQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads end here: ByteString input is first copied into an okio
   * Buffer, and calls without adapters use ScalarTypeAdapters.DEFAULT. The parser builds Data
   * through responseFieldMapper().
   */
  @Override
  public Response<GetServiceTemplateByIdQuery.Data> parse(final BufferedSource source,
  final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceTemplateByIdQuery.Data> parse(final ByteString byteString,
  final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceTemplateByIdQuery.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetServiceTemplateByIdQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Flags false, true: no auto-persist, and the full query document is sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags, for example sending only the operation id with the document
   * left out.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean
      withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Both inputs start absent, so build() with no setter called gives a query whose Variables has
   * an empty valueMap and sends no variables.
   */
  public static final class Builder {
    private Input<String> serviceId = Input.absent();

    private Input<String> buildVersion = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so serviceId(null) sends
     * serviceId as an explicit null rather than leaving it out.
     */
    public Builder serviceId(String serviceId) {
      this.serviceId = Input.fromNullable(serviceId);
      return this;
    }

    public Builder buildVersion(String buildVersion) {
      this.buildVersion = Input.fromNullable(buildVersion);
      return this;
    }

    /**
     * Takes the Input as given, so passing Input.absent() drops the variable again; a null Input
     * throws.
     */
    public Builder serviceIdInput(Input<String> serviceId) {
      this.serviceId = Utils.checkNotNull(serviceId, "serviceId == null");
      return this;
    }

    public Builder buildVersionInput(Input<String> buildVersion) {
      this.buildVersion = Utils.checkNotNull(buildVersion, "buildVersion == null");
      return this;
    }

    public GetServiceTemplateByIdQuery build() {
      return new GetServiceTemplateByIdQuery(serviceId, buildVersion);
    }
  }

  /**
   * Holds the two inputs and a name-to-value map of only the defined ones.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> serviceId;

    private final Input<String> buildVersion;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists serviceId before buildVersion when
     * both are defined.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> serviceId, Input<String> buildVersion) {
      this.serviceId = serviceId;
      this.buildVersion = buildVersion;
      // Absent inputs are skipped, so the map has zero, one or two entries.
      if (serviceId.defined) {
        this.valueMap.put("serviceId", serviceId.value);
      }
      if (buildVersion.defined) {
        this.valueMap.put("buildVersion", buildVersion.value);
      }
    }

    public Input<String> serviceId() {
      return serviceId;
    }

    public Input<String> buildVersion() {
      return buildVersion;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; writes through it throw.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Applies the same defined check as the constructor, so the written variables match
      // valueMap; a change to one must be made to the other.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (serviceId.defined) {
            writer.writeString("serviceId", serviceId.value);
          }
          if (buildVersion.defined) {
            writer.writeString("buildVersion", buildVersion.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is read by Mapper and written by marshaller. The arguments map repeats the
     * document's arguments, with each variable shown as a kind/variableName pair; true marks the
     * list as nullable.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forList("mobile_templates", "mobile_templates", new UnmodifiableMapBuilder<String, Object>(7)
        .put("service", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "serviceId")
            .build())
          .build())
        .put("template_version", "eq:1")
        .put("android", "eq:true")
        .put("fl", "eq:true")
        .put("build_version", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "buildVersion")
          .build())
        .put("_size", 1)
        .put("_sort", "template_version:desc")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Mobile_template> mobile_templates;

    /**
     * These three fields cache toString and hashCode after their first call; the data fields are
     * final, so recomputing after a race gives the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Mobile_template> mobile_templates) {
      this.mobile_templates = mobile_templates;
    }

    /**
     * Получить данные сервиса
     */
    public List<Mobile_template> mobile_templates() {
      return this.mobile_templates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item is cast to Mobile_template and written as a nested object through its own
          // marshaller.
          writer.writeList($responseFields[0], mobile_templates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Mobile_template) item).marshaller());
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
          + "mobile_templates=" + mobile_templates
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
        // Two Data objects with null lists are equal; otherwise List.equals compares the elements
        // in order.
        return (this.mobile_templates == null) ? (that.mobile_templates == null) : this.mobile_templates.equals(that.mobile_templates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field, h is 1000003 XOR the list's hash, so a null list gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (mobile_templates == null) ? 0 : mobile_templates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, created with this Mapper, is reused for every list element.
       */
      final Mobile_template.Mapper mobile_templateFieldMapper = new Mobile_template.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as an object and handed to the nested mapper, so list order is
        // kept.
        final List<Mobile_template> mobile_templates = reader.readList($responseFields[0], new ResponseReader.ListReader<Mobile_template>() {
          @Override
          public Mobile_template read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Mobile_template>() {
              @Override
              public Mobile_template read(ResponseReader reader) {
                return mobile_templateFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(mobile_templates);
      }
    }
  }

  public static class Mobile_template {
    /**
     * Order fixes the indexes: 0 is __typename and not nullable, 1 is template and 2 is service,
     * both nullable.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("template", "template", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("service", "service", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String template;

    final Service service;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mobile_template(String __typename, String template, Service service) {
      // __typename is required and a null throws; template and service may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.template = template;
      this.service = service;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Шаблон настройки сервиса
     */
    public String template() {
      return this.template;
    }

    /**
     * Сервис
     */
    public Service service() {
      return this.service;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], template);
          // A null service is written as a null object, since its marshaller cannot be called.
          writer.writeObject($responseFields[2], service != null ? service.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mobile_template{"
          + "__typename=" + __typename + ", "
          + "template=" + template + ", "
          + "service=" + service
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mobile_template) {
        Mobile_template that = (Mobile_template) o;
        // __typename is compared directly because the constructor rejects null; the other two
        // fields use null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.template == null) ? (that.template == null) : this.template.equals(that.template))
         && ((this.service == null) ? (that.service == null) : this.service.equals(that.service));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null as
        // 0; int overflow wraps, and field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (template == null) ? 0 : this.template.hashCode();
        h *= 1000003;
        h ^= (service == null) ? 0 : this.service.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mobile_template> {
      /**
       * Reused for the service object of every Mobile_template this mapper reads.
       */
      final Service.Mapper serviceFieldMapper = new Service.Mapper();

      @Override
      public Mobile_template map(ResponseReader reader) {
        // Reads go in the same index order as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final String template = reader.readString($responseFields[1]);
        // The nested reader is scoped to the service object, so Service.Mapper sees only its two
        // fields.
        final Service service = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Service>() {
          @Override
          public Service read(ResponseReader reader) {
            return serviceFieldMapper.map(reader);
          }
        });
        return new Mobile_template(__typename, template, service);
      }
    }
  }

  /**
   * Nested object in each template, carrying only its type name and service_code.
   */
  public static class Service {
    /**
     * Index 0 is __typename and not nullable; index 1 is service_code and nullable.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("service_code", "service_code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String service_code;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Service(String __typename, String service_code) {
      // As in Mobile_template, a null __typename throws while service_code may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.service_code = service_code;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Код сервиса
     */
    public String service_code() {
      return this.service_code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written in index order, matching the order in which Mapper reads.
          writer.writeString($responseFields[1], service_code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Service{"
          + "__typename=" + __typename + ", "
          + "service_code=" + service_code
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
        // service_code is compared null-safely; __typename needs no null check.
        return this.__typename.equals(that.__typename)
         && ((this.service_code == null) ? (that.service_code == null) : this.service_code.equals(that.service_code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked through: h = ((1 * 1000003) ^ typeHash) * 1000003 ^ codeHash, with codeHash 0
        // when service_code is null.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (service_code == null) ? 0 : this.service_code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Service> {
      @Override
      public Service map(ResponseReader reader) {
        // Reads by index into Service.$responseFields; a null __typename makes the constructor
        // throw.
        final String __typename = reader.readString($responseFields[0]);
        final String service_code = reader.readString($responseFields[1]);
        return new Service(__typename, service_code);
      }
    }
  }
}
