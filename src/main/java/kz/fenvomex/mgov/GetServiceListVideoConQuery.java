/*
 * Runs a fixed GraphQL query, with no variables, for the uslugi_video_con list and turns the JSON
 * reply into immutable objects. parse hands the bytes to Apollo's SimpleOperationResponseParser,
 * which gets a Data.Mapper from responseFieldMapper(). That mapper reads the list and passes each
 * element to a Uslugi_video_con.Mapper. The marshaller() methods go the other way, writing the
 * same fields back through a ResponseWriter. Each class keeps a $responseFields array, and both
 * its mapper and its marshaller address fields by index into that array.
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
 * The services offered over a video call.
 */
public final class GetServiceListVideoConQuery implements Query<GetServiceListVideoConQuery.Data, GetServiceListVideoConQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(). The request composer sends it as the
   * persisted-query hash only when composeRequestBody is called with autoPersistQueries set to
   * true.
   */
  public static final String OPERATION_ID = "0a0496f4ca3a1ae9c5aa4a59b1f45ea293f37c1f0aca717be1c9b01e689b14c0";

  /**
   * Minified once, when the class loads. The android argument is repeated in Data.$responseFields,
   * so a change here needs the same change there to keep the two descriptions of the field alike.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetServiceListVideoCon {\n" +
    "  uslugi_video_con(android: \"eq:true\") {\n" +
    "    __typename\n" +
    "    code\n" +
    "    name\n" +
    "  }\n" +
    "}\n"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetServiceListVideoCon";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, since the query declares no variables.
   */
  private final Operation.Variables variables;

  public GetServiceListVideoConQuery() {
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
  public GetServiceListVideoConQuery.Data wrapData(GetServiceListVideoConQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetServiceListVideoConQuery.Data> responseFieldMapper() {
    return new GetServiceListVideoConQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetServiceListVideoConQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing. The
   * one-argument overloads below fill in ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<GetServiceListVideoConQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetServiceListVideoConQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetServiceListVideoConQuery.Data> parse(final ByteString byteString) throws IOException {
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
     * field optional, so the reply may carry null, and Data then holds a null list.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forList("uslugi_video_con", "uslugi_video_con", new UnmodifiableMapBuilder<String, Object>(1)
        .put("android", "eq:true")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Uslugi_video_con> uslugi_video_con;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Uslugi_video_con> uslugi_video_con) {
      this.uslugi_video_con = uslugi_video_con;
    }

    public List<Uslugi_video_con> uslugi_video_con() {
      return this.uslugi_video_con;
    }

    /**
     * Writes the list through writeList and hands each element to that element's own marshaller.
     * Every element must be a Uslugi_video_con, as the cast in the loop requires.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], uslugi_video_con, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Uslugi_video_con) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built on the first call and cached in $toString; because the field is final, later calls
     * return the same text.
     */
    @Override
    public String toString() {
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.uslugi_video_con == null) ? (that.uslugi_video_con == null) : this.uslugi_video_con.equals(that.uslugi_video_con));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call and then cached. $hashCode is written before the volatile flag,
      // so a thread that sees the flag set also sees the value. Example: a null list gives 1 ×
      // 1000003 ^ 0 = 1000003, and an empty list, whose hashCode is 1, gives 1000003 ^ 1 =
      // 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uslugi_video_con == null) ? 0 : uslugi_video_con.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One field mapper is reused for every element; it keeps no state between calls.
       */
      final Uslugi_video_con.Mapper uslugi_video_conFieldMapper = new Uslugi_video_con.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once for each element of the list, and each element is
        // read as an object by the field mapper above.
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

  public static class Uslugi_video_con {
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String code;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Uslugi_video_con(String __typename, String code, String name) {
      // __typename is the only required field, and a null value fails here with the message shown.
      // code and name may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String code() {
      return this.code;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in $responseFields order, indices 0 to 2, which is the same order
          // the mapper below reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], code);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Uslugi_video_con{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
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
      if (o instanceof Uslugi_video_con) {
        Uslugi_video_con that = (Uslugi_video_con) o;
        // __typename is compared without a null check because the constructor never lets it be
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor chain as Data, with one round per field in declaration
      // order. A null code or name adds 0, and reordering the rounds changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Uslugi_video_con> {
      @Override
      public Uslugi_video_con map(ResponseReader reader) {
        // Reads by index into $responseFields, so reordering that array would pair values with the
        // wrong fields.
        final String __typename = reader.readString($responseFields[0]);
        final String code = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Uslugi_video_con(__typename, code, name);
      }
    }
  }
}
