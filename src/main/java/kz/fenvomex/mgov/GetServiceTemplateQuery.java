/*
 * Builds a GraphQL query, for the Apollo client, that asks for at most one mobile template
 * matching a service code and a build version, and maps the JSON reply into typed objects. A
 * caller sets the two inputs through Builder or the constructor, which wraps them in Variables;
 * only inputs that are defined go into its value map and its marshaller. composeRequestBody hands
 * this object, with its document, id and variables, to OperationRequestBodyComposer. parse sends
 * the reply through SimpleOperationResponseParser, which uses responseFieldMapper: Data.Mapper
 * reads the mobile_templates list and passes each element to Mobile_template.Mapper. Data and
 * Mobile_template hold final fields and cache their toString and hashCode.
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

public final class GetServiceTemplateQuery implements Query<GetServiceTemplateQuery.Data, GetServiceTemplateQuery.Data, GetServiceTemplateQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a constant and does not change with the
   * variables.
   */
  public static final String OPERATION_ID = "c8be8213bd8220d3dcf4b178edffb3919ce5ca4390547f326e1aaed8cb5dd240";

  /**
   * Minified once, when the class loads. Only $serviceId and $buildVersion change per request; the
   * other arguments are literals, with _size 1 capping the reply at one row and _sort picking the
   * highest template_version. The same literals are repeated in Data.$responseFields, so editing
   * one without the other makes the field description disagree with the document.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetServiceTemplate($serviceId: String, $buildVersion: String) {\n"
        + "  mobile_templates(service: {service_code: $serviceId}, template_version: \"eq:1\", android: \"eq:true\", fl: \"eq:true\", build_version:$buildVersion, _size: 1, _sort: \"template_version:desc\") {\n"
        + "    __typename\n"
        + "    template\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetServiceTemplate";
    }
  };

  private final GetServiceTemplateQuery.Variables variables;

  /**
   * Both arguments must be Input objects, never null; an omitted variable is Input.absent(), and a
   * null Input is rejected by checkNotNull before Variables is built.
   */
  public GetServiceTemplateQuery(Input<String> serviceId,
      Input<String> buildVersion) {
    Utils.checkNotNull(serviceId, "serviceId == null");
    Utils.checkNotNull(buildVersion, "buildVersion == null");
    variables = new GetServiceTemplateQuery.Variables(serviceId, buildVersion);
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
  public GetServiceTemplateQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetServiceTemplateQuery.Data> responseFieldMapper() {
    return new GetServiceTemplateQuery.Data.Mapper();
  }

  /**
   * Identity, because this query uses Data both as the raw result type and as the wrapped type.
   */
  @Override
  public GetServiceTemplateQuery.Data wrapData(GetServiceTemplateQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here. The ByteString forms first copy the bytes into an okio Buffer,
   * and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<GetServiceTemplateQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceTemplateQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceTemplateQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetServiceTemplateQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisted query and includes the full query text, so the server
    // does not need to know OPERATION_ID beforehand.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose the persisted-query flag and whether the document text is sent.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both inputs start absent, so a build() with no setters omits both variables from the request
     * instead of sending them as null.
     */
    private Input<String> serviceId = Input.absent();

    private Input<String> buildVersion = Input.absent();

    Builder() {
    }

    public Builder serviceId(String serviceId) {
      // Input.fromNullable marks the value as defined even when it is null, so serviceId(null)
      // sends an explicit null, unlike leaving it unset.
      this.serviceId = Input.fromNullable(serviceId);
      return this;
    }

    public Builder buildVersion(String buildVersion) {
      this.buildVersion = Input.fromNullable(buildVersion);
      return this;
    }

    /**
     * Sets the input for {@link #serviceId(String)}.
     */
    public Builder serviceIdInput(Input<String> serviceId) {
      // Takes a ready-made Input, so a caller can pass Input.absent() to omit the variable again
      // after setting it.
      this.serviceId = Utils.checkNotNull(serviceId, "serviceId == null");
      return this;
    }

    /**
     * Sets the input for {@link #buildVersion(String)}.
     */
    public Builder buildVersionInput(Input<String> buildVersion) {
      this.buildVersion = Utils.checkNotNull(buildVersion, "buildVersion == null");
      return this;
    }

    public GetServiceTemplateQuery build() {
      return new GetServiceTemplateQuery(serviceId, buildVersion);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and transient; it holds only defined inputs, in the order serviceId then
     * buildVersion.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> serviceId;

    private final Input<String> buildVersion;

    /**
     * Example: serviceId defined as "A" and buildVersion absent gives a valueMap of {serviceId=A}.
     * A defined null still adds its key, with a null value.
     */
    Variables(Input<String> serviceId, Input<String> buildVersion) {
      this.serviceId = serviceId;
      this.buildVersion = buildVersion;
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
      // Callers get a read-only view, so they cannot add variables the marshaller would not write.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Repeats the defined checks from the constructor, so the serialized variables hold the same
      // keys as valueMap, in the same order.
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
     * Describes the one root field with the arguments also written in QUERY_DOCUMENT. A variable
     * argument is a map of kind Variable plus its variableName, and literals are stored as their
     * values. The true flag marks the list as optional, so a null list is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("mobile_templates", "mobile_templates", new UnmodifiableMapBuilder<String, Object>(7)
        .put("service", new UnmodifiableMapBuilder<String, Object>(1)
          .put("service_code", new UnmodifiableMapBuilder<String, Object>(2)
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

    /**
     * Stored as received, without a copy, and may be null because the field is optional.
     */
    final List<Mobile_template> mobile_templates;

    /**
     * Built lazily on first toString; a race between threads only builds the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Mobile_template> mobile_templates) {
      this.mobile_templates = mobile_templates;
    }

    public List<Mobile_template> mobile_templates() {
      return this.mobile_templates;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under the same descriptor used for reading, and each element writes
          // its own fields through its own marshaller.
          writer.writeList($responseFields[0], mobile_templates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Mobile_template mobile_template : (List<Mobile_template>) items) {
                listItemWriter.writeObject(mobile_template.marshaller());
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
        return (this.mobile_templates == null ? that.mobile_templates == null : this.mobile_templates.equals(that.mobile_templates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. With a null list the result is 1 * 1000003 ^ 0 = 1000003;
      // otherwise the list's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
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
       * A single element mapper, reused for every item in the list.
       */
      final Mobile_template.Mapper mobile_templateFieldMapper = new Mobile_template.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as a nested object, and its reader is handed to the element
        // mapper, so the fields are parsed by Mobile_template.Mapper.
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
     * __typename is marked non-optional and template optional, which matches the null check in the
     * constructor and the nullable template field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("template", "template", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String template;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mobile_template(String __typename, String template) {
      // __typename is required; a reply without it fails here, while a null template is kept as
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.template = template;
    }

    public String __typename() {
      return this.__typename;
    }

    public String template() {
      return this.template;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order as $responseFields, the order in which the Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], template);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mobile_template{"
          + "__typename=" + __typename + ", "
          + "template=" + template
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
        // __typename is compared directly because the constructor guarantees it is non-null;
        // template needs the null check.
        return this.__typename.equals(that.__typename)
         && (this.template == null ? that.template == null : this.template.equals(that.template));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes both fields in turn: h = (1000003 ^ typenameHash) * 1000003 ^ templateHash, with 0
      // used for a null template.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (template == null) ? 0 : template.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Mobile_template> {
      @Override
      public Mobile_template map(ResponseReader reader) {
        // Reads fields by their descriptors, then builds through the constructor, which enforces
        // the non-null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String template = reader.readString($responseFields[1]);
        return new Mobile_template(__typename, template);
      }
    }
  }
}
