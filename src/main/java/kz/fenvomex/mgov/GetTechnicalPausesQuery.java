/*
 * Runs a fixed GraphQL query, with no variables, for the technical_pause list and turns the JSON
 * reply into immutable objects three levels deep. Data holds the list, and each Technical_pause
 * holds its own fields plus an optional Type. parse hands the bytes to Apollo's
 * SimpleOperationResponseParser, which takes the Data.Mapper from responseFieldMapper(). That
 * mapper passes each list element to Technical_pause.Mapper, which in turn hands the nested object
 * to Type.Mapper, while the marshaller() methods walk the same tree back out through a
 * ResponseWriter. In each class the mapper and the marshaller both address fields by index into
 * its $responseFields array, so that array's order ties them together.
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
 * The technical pauses (service outages) announced to the app: their window, text and kind.
 */
public final class GetTechnicalPausesQuery implements Query<GetTechnicalPausesQuery.Data, GetTechnicalPausesQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(). The request composer sends it as the
   * persisted-query hash only when composeRequestBody is called with autoPersistQueries set to
   * true.
   */
  public static final String OPERATION_ID = "ef0f34e22a98232701f5326790e59f14c498e49a2bd1bbf4a02b76b0a917abfc";

  /**
   * The selection set here has to name the same fields as Technical_pause.$responseFields and
   * Type.$responseFields, and the android argument is repeated in Data.$responseFields. Changing
   * one side without the others leaves the query and the mappers out of step.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetTechnicalPauses {\n" +
    "  technical_pause(android: \"eq:true\") {\n" +
    "    __typename\n" +
    "    start\n" +
    "    end\n" +
    "    is_total_off\n" +
    "    message\n" +
    "    type {\n" +
    "      __typename\n" +
    "      code\n" +
    "    }\n" +
    "  }\n" +
    "}\n"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetTechnicalPauses";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, since the query declares no variables.
   */
  private final Operation.Variables variables;

  public GetTechnicalPausesQuery() {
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
   * Data and the wrapped type are the same class, so the data is returned unchanged.
   */
  @Override
  public GetTechnicalPausesQuery.Data wrapData(GetTechnicalPausesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetTechnicalPausesQuery.Data> responseFieldMapper() {
    return new GetTechnicalPausesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetTechnicalPausesQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing. The
   * one-argument overloads below fill in ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<GetTechnicalPausesQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetTechnicalPausesQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetTechnicalPausesQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * This overload and the no-argument one both send the full query document (withQueryDocument
   * true) without the persisted-query hash (autoPersistQueries false).
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry: the list field with its fixed android argument. The true flag marks the
     * field optional, so a null reply leaves Data with a null list.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forList("technical_pause", "technical_pause", new UnmodifiableMapBuilder<String, Object>(1)
        .put("android", "eq:true")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Technical_pause> technical_pause;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Technical_pause> technical_pause) {
      this.technical_pause = technical_pause;
    }

    public List<Technical_pause> technical_pause() {
      return this.technical_pause;
    }

    /**
     * Writes the list through writeList and hands each element to that element's own marshaller.
     * Every element must be a Technical_pause, as the cast in the loop requires.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], technical_pause, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Technical_pause) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached; because the field is final, later calls return the
      // same text.
      if ($toString == null) {
        $toString = "Data{"
          + "technical_pause=" + technical_pause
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
        return ((this.technical_pause == null) ? (that.technical_pause == null) : this.technical_pause.equals(that.technical_pause));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached, with $hashCode written before the volatile flag so that a thread
      // seeing the flag also sees the value. A null list gives 1000003, and an empty list, whose
      // hashCode is 1, gives 1000003 ^ 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (technical_pause == null) ? 0 : technical_pause.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Technical_pause field mapper is shared by all elements; it keeps no state between
       * calls.
       */
      final Technical_pause.Mapper technical_pauseFieldMapper = new Technical_pause.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once for each element, and each element is read as an
        // object and built by the field mapper above.
        final List<Technical_pause> technical_pause = reader.readList($responseFields[0], new ResponseReader.ListReader<Technical_pause>() {
          @Override
          public Technical_pause read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Technical_pause>() {
              @Override
              public Technical_pause read(ResponseReader reader) {
                return technical_pauseFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(technical_pause);
      }
    }
  }

  public static class Technical_pause {
    /**
     * The order here is 0 __typename, 1 start, 2 end, 3 is_total_off, 4 message and 5 type.
     * Entries 1 and 2 come from forCustomType, which is why the marshaller and the mapper can cast
     * them to ResponseField.CustomTypeField; putting another kind of field in those slots would
     * make the cast fail. Only __typename is marked non-optional.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("start", "start", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("end", "end", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_total_off", "is_total_off", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Typed as Object because the concrete class comes from the adapter registered for
     * CustomType.DATETIME in the ScalarTypeAdapters passed to parse. equals and hashCode below
     * rely on that class's own equality.
     */
    final Object start;

    final Object end;

    /**
     * Boxed so that a missing value stays null and is kept apart from false.
     */
    final Boolean is_total_off;

    final String message;

    /**
     * The nested object, which is null when the reply carries null for it.
     */
    final Type type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Technical_pause(String __typename, Object start, Object end, Boolean is_total_off, String message, Type type) {
      // __typename is the only field checked here; every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.start = start;
      this.end = end;
      this.is_total_off = is_total_off;
      this.message = message;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public Object start() {
      return this.start;
    }

    public Object end() {
      return this.end;
    }

    public Boolean is_total_off() {
      return this.is_total_off;
    }

    public String message() {
      return this.message;
    }

    public Type type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], start);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], end);
          writer.writeBoolean($responseFields[3], is_total_off);
          writer.writeString($responseFields[4], message);
          // A null type is written as a null object rather than calling marshaller() on it.
          writer.writeObject($responseFields[5], type != null ? type.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Technical_pause{"
          + "__typename=" + __typename + ", "
          + "start=" + start + ", "
          + "end=" + end + ", "
          + "is_total_off=" + is_total_off + ", "
          + "message=" + message + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Technical_pause) {
        Technical_pause that = (Technical_pause) o;
        // Compares all six fields; __typename needs no null check because the constructor rejects
        // null. type is compared through Type.equals, so two pauses are equal only if their nested
        // types match by __typename and code.
        return this.__typename.equals(that.__typename)
         && ((this.start == null) ? (that.start == null) : this.start.equals(that.start))
         && ((this.end == null) ? (that.end == null) : this.end.equals(that.end))
         && ((this.is_total_off == null) ? (that.is_total_off == null) : this.is_total_off.equals(that.is_total_off))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six multiply-then-xor rounds, one per field in declaration order. A null field adds 0, and
      // type adds its own cached hash. The first round gives 1 × 1000003 = 1000003 xor the
      // __typename hash, and each later round multiplies by 1000003 again. The int overflow wraps
      // around as Java defines and is part of the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (start == null) ? 0 : start.hashCode();
        h *= 1000003;
        h ^= (end == null) ? 0 : end.hashCode();
        h *= 1000003;
        h ^= (is_total_off == null) ? 0 : is_total_off.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Technical_pause> {
      /**
       * One Type field mapper is reused for every pause read by this mapper.
       */
      final Type.Mapper typeFieldMapper = new Type.Mapper();

      @Override
      public Technical_pause map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the raw value through the adapter for CustomType.DATETIME, and
        // the cast to Object only fixes the static type.
        final Object start = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Object end = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Boolean is_total_off = reader.readBoolean($responseFields[3]);
        final String message = reader.readString($responseFields[4]);
        // Hands the nested object to typeFieldMapper. type is optional in $responseFields, so the
        // result may be null.
        final Type type = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Type>() {
          @Override
          public Type read(ResponseReader reader) {
            return typeFieldMapper.map(reader);
          }
        });
        // The arguments follow the constructor's parameter order, which here matches
        // $responseFields order.
        return new Technical_pause(__typename, start, end, is_total_off, message, type);
      }
    }
  }

  public static class Type {
    /**
     * The order here is 0 __typename and 1 code; the marshaller and the mapper both rely on it.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String code;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Type(String __typename, String code) {
      // __typename is required and code may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
    }

    public String __typename() {
      return this.__typename;
    }

    public String code() {
      return this.code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes index 0 and then index 1, the same order the mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Type{"
          + "__typename=" + __typename + ", "
          + "code=" + code
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Type) {
        Type that = (Type) o;
        // __typename is compared without a null check because the constructor never lets it be
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of the same chain. With a null code the result is (1000003 ^ the __typename
      // hash) × 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Type> {
      @Override
      public Type map(ResponseReader reader) {
        // Reads by index into $responseFields, so reordering that array would swap __typename and
        // code.
        final String __typename = reader.readString($responseFields[0]);
        final String code = reader.readString($responseFields[1]);
        return new Type(__typename, code);
      }
    }
  }
}
