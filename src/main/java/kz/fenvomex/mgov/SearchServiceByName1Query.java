/*
 * Sends a GraphQL query for the catalogue services whose title matches one string argument and
 * turns the JSON reply into immutable value objects. The query object holds the document text and
 * a Variables instance: composeRequestBody serializes both, and each parse overload ends in
 * SimpleOperationResponseParser, which drives Data.Mapper. Data.Mapper reads the services list and
 * hands each element to Service.Mapper, which passes category to Category.Mapper and each pause
 * entry to _technical_pause_services_list.Mapper. Every mapper and marshaller addresses fields by
 * index into its own class's $responseFields array, so that array, the reads and the writes must
 * stay in the same order and match the selections in QUERY_DOCUMENT. Each value class caches its
 * toString and hashCode on first use.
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
 * The catalogue services whose title matches the searched text.
 */
public final class SearchServiceByName1Query implements Query<SearchServiceByName1Query.Data, SearchServiceByName1Query.Data, SearchServiceByName1Query.Variables> {
  /**
   * Returned by operationId(); the request body composer uses it in place of the document text
   * when persisted queries are requested, so it must change whenever QUERY_DOCUMENT changes.
   */
  public static final String OPERATION_ID = "a624094391b3a59ebd68dcd69065d881378e210b73e6756969e32700506046a4";

  /**
   * Minified once, at class initialization. Each selected field name here must match a
   * ResponseField in the nested classes. Only the title argument varies, through $name, while
   * android is a fixed literal. The __typename selections are needed because every nested
   * constructor rejects a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchServiceByName1($name: String) {\n" +
    "  services(title: $name, android: \"eq:true\") {\n" +
    "    __typename\n" +
    "    id\n" +
    "    title\n" +
    "    icon\n" +
    "    service_code\n" +
    "    mobile_template\n" +
    "    service_link\n" +
    "    is_mobile\n" +
    "    category {\n" +
    "      __typename\n" +
    "      name\n" +
    "    }\n" +
    "    _technical_pause_services_list {\n" +
    "      __typename\n" +
    "      start\n" +
    "      end\n" +
    "      is_total_off\n" +
    "    }\n" +
    "  }\n" +
    "}\n"
  );

  /**
   * Returned by name(); the string equals the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchServiceByName1";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request made from this instance
   * sends the same variables.
   */
  private final SearchServiceByName1Query.Variables variables;

  public SearchServiceByName1Query(Input<String> name) {
    // Rejects only a null Input wrapper; an absent Input or one wrapping a null string passes and
    // is handled in Variables.
    Utils.checkNotNull(name, "name == null");
    variables = new SearchServiceByName1Query.Variables(name);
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
   * Data is both the raw and the wrapped type parameter, so no conversion is needed.
   */
  @Override
  public SearchServiceByName1Query.Data wrapData(SearchServiceByName1Query.Data data) {
    return data;
  }

  @Override
  public SearchServiceByName1Query.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper per call; it creates its nested Service mapper once and reuses it for every
   * list element.
   */
  @Override
  public ResponseFieldMapper<SearchServiceByName1Query.Data> responseFieldMapper() {
    return new SearchServiceByName1Query.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SearchServiceByName1Query.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON reply and passes its data object to responseFieldMapper(), so the
    // result is shaped by Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchServiceByName1Query.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchServiceByName1Query.Data> parse(final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so an application-registered DATETIME adapter is applied to
    // pause start and end values only through the two-argument overloads.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchServiceByName1Query.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries false and withQueryDocument true: the full document text is sent with the
    // variables, not only the operation id.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Passing autoPersistQueries true with withQueryDocument false yields a body that identifies
    // the query by OPERATION_ID alone.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Carries the single name variable; valueMap() and marshaller() apply the same rule, so the map
   * view and the serialized request always agree.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> name;

    /**
     * Holds at most one entry, under the key "name"; transient, so it is not part of serialized
     * state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> name) {
      this.name = name;
      // An Input with defined false leaves the key out entirely. A defined Input puts its value,
      // even null, so Input.absent() and a defined null produce different requests.
      if (name.defined) {
        this.valueMap.put("name", name.value);
      }
    }

    public Input<String> name() {
      return name;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add keys that the marshaller would not
      // write.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the constructor: an undefined name writes nothing. A defined null value goes
          // through writeString as null.
          if (name.defined) {
            writer.writeString("name", name.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable list field. Its argument map mirrors the document: title is recorded as a
     * reference to the variable "name", not as a literal, and android carries the literal
     * "eq:true".
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forList("services", "services", new UnmodifiableMapBuilder<String, Object>(2)
        .put("title", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "name").build())
        .put("android", "eq:true")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for services, since the field is declared nullable.
     */
    final List<Service> services;

    /**
     * Cached text built on first toString() call; volatile so a value written by one thread is
     * seen by others. Concurrent first calls may each build it, yielding the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because 0 is a valid hash value and cannot mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Service> services) {
      this.services = services;
    }

    public List<Service> services() {
      return this.services;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list element is cast to Service, so the list must hold only Service instances or
          // marshalling throws ClassCastException.
          writer.writeList($responseFields[0], services, new ResponseWriter.ListWriter() {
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware: two Data objects with null services are equal, and one null and one non-null
        // list are not.
        return ((this.services == null) ? (that.services == null) : this.services.equals(that.services));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in each field's hash. With services null the
        // result is 1 × 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (services == null) ? 0 : services.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Held as a field so one Service mapper is reused for every element of the services list.
       */
      final Service.Mapper serviceFieldMapper = new Service.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object and built by the Service mapper, so list order
        // follows the JSON array order.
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
        return new Data(services);
      }
    }
  }

  public static class Service {
    /**
     * Indices 0 to 9 are shared by Mapper.map and marshaller, so reordering this array requires
     * the same change in both. Only __typename is declared non-nullable (false). Category is a
     * nested object and the pause entries a list of objects.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("service_code", "service_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile_template", "mobile_template", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("service_link", "service_link", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_mobile", "is_mobile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("_technical_pause_services_list", "_technical_pause_services_list", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String icon;

    final String service_code;

    final String mobile_template;

    final String service_link;

    /**
     * Boolean wrapper, not boolean, so a missing or null is_mobile stays null.
     */
    final Boolean is_mobile;

    final Category category;

    /**
     * Null when the server returns null; otherwise each element is built by the pause-entry
     * mapper.
     */
    final List<_technical_pause_services_list> _technical_pause_services_list;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Service(String __typename, String id, String title, String icon, String service_code, String mobile_template, String service_link, Boolean is_mobile, Category category, List<_technical_pause_services_list> _technical_pause_services_list) {
      // A null __typename throws NullPointerException, which is what parsing yields when the reply
      // lacks it. Every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.icon = icon;
      this.service_code = service_code;
      this.mobile_template = mobile_template;
      this.service_link = service_link;
      this.is_mobile = is_mobile;
      this.category = category;
      this._technical_pause_services_list = _technical_pause_services_list;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String icon() {
      return this.icon;
    }

    public String service_code() {
      return this.service_code;
    }

    public String mobile_template() {
      return this.mobile_template;
    }

    public String service_link() {
      return this.service_link;
    }

    public Boolean is_mobile() {
      return this.is_mobile;
    }

    public Category category() {
      return this.category;
    }

    public List<_technical_pause_services_list> _technical_pause_services_list() {
      return this._technical_pause_services_list;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], icon);
          writer.writeString($responseFields[4], service_code);
          writer.writeString($responseFields[5], mobile_template);
          writer.writeString($responseFields[6], service_link);
          writer.writeBoolean($responseFields[7], is_mobile);
          // A null category writes a null object instead of calling a marshaller on null.
          writer.writeObject($responseFields[8], category != null ? category.marshaller() : null);
          // Elements are cast to the pause-entry type, so the list must contain only those.
          writer.writeList($responseFields[9], _technical_pause_services_list, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((_technical_pause_services_list) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Service{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "icon=" + icon + ", "
          + "service_code=" + service_code + ", "
          + "mobile_template=" + mobile_template + ", "
          + "service_link=" + service_link + ", "
          + "is_mobile=" + is_mobile + ", "
          + "category=" + category + ", "
          + "_technical_pause_services_list=" + _technical_pause_services_list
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
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null. Every other field uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.service_code == null) ? (that.service_code == null) : this.service_code.equals(that.service_code))
         && ((this.mobile_template == null) ? (that.mobile_template == null) : this.mobile_template.equals(that.mobile_template))
         && ((this.service_link == null) ? (that.service_link == null) : this.service_link.equals(that.service_link))
         && ((this.is_mobile == null) ? (that.is_mobile == null) : this.is_mobile.equals(that.is_mobile))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this._technical_pause_services_list == null) ? (that._technical_pause_services_list == null) : this._technical_pause_services_list.equals(that._technical_pause_services_list));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Fields are mixed in the same order they are compared in equals, so equal Service objects
        // always produce equal hashes.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (service_code == null) ? 0 : service_code.hashCode();
        h *= 1000003;
        h ^= (mobile_template == null) ? 0 : mobile_template.hashCode();
        h *= 1000003;
        h ^= (service_link == null) ? 0 : service_link.hashCode();
        h *= 1000003;
        h ^= (is_mobile == null) ? 0 : is_mobile.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (_technical_pause_services_list == null) ? 0 : _technical_pause_services_list.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Service> {
      /**
       * Created once per Service mapper. Since Data.Mapper holds a single Service mapper, these
       * two are shared by all services in one reply.
       */
      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      final _technical_pause_services_list.Mapper _technical_pause_services_listFieldMapper = new _technical_pause_services_list.Mapper();

      @Override
      public Service map(ResponseReader reader) {
        // Each read uses the same index as the matching write in marshaller, so a parsed Service
        // written back yields the same JSON shape.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String icon = reader.readString($responseFields[3]);
        final String service_code = reader.readString($responseFields[4]);
        final String mobile_template = reader.readString($responseFields[5]);
        final String service_link = reader.readString($responseFields[6]);
        final Boolean is_mobile = reader.readBoolean($responseFields[7]);
        final Category category = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Category>() {
          @Override
          public Category read(ResponseReader reader) {
            return categoryFieldMapper.map(reader);
          }
        });
        final List<_technical_pause_services_list> _technical_pause_services_list = reader.readList($responseFields[9], new ResponseReader.ListReader<_technical_pause_services_list>() {
          @Override
          public _technical_pause_services_list read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<_technical_pause_services_list>() {
              @Override
              public _technical_pause_services_list read(ResponseReader reader) {
                return _technical_pause_services_listFieldMapper.map(reader);
              }
            });
          }
        });
        // Throws here if __typename was missing from the reply, failing the whole parse rather
        // than yielding a partial Service.
        return new Service(__typename, id, title, icon, service_code, mobile_template, service_link, is_mobile, category, _technical_pause_services_list);
      }
    }
  }

  public static class Category {
    /**
     * Index 0 is the non-nullable __typename and index 1 the nullable name. Mapper and marshaller
     * rely on this order.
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

    public Category(String __typename, String name) {
      // As in Service, only __typename is required; a null name is kept as null.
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
        $toString = "Category{"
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
      if (o instanceof Category) {
        Category that = (Category) o;
        // The null-aware comparison on name lets two categories without a name compare equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Category(__typename, name);
      }
    }
  }

  public static class _technical_pause_services_list {
    /**
     * start and end are DATETIME custom scalars, so their Java values come from whichever adapter
     * the ScalarTypeAdapters passed to parse holds for that type.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("start", "start", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("end", "end", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_total_off", "is_total_off", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Declared as Object because the runtime type depends on the DATETIME adapter used at parse
     * time. equals and hashCode then rely on that type's own implementations.
     */
    final Object start;

    final Object end;

    final Boolean is_total_off;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public _technical_pause_services_list(String __typename, Object start, Object end, Boolean is_total_off) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.start = start;
      this.end = end;
      this.is_total_off = is_total_off;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because forCustomType creates a CustomTypeField, and writeCustom needs
          // it to find the DATETIME adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], start);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], end);
          writer.writeBoolean($responseFields[3], is_total_off);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "_technical_pause_services_list{"
          + "__typename=" + __typename + ", "
          + "start=" + start + ", "
          + "end=" + end + ", "
          + "is_total_off=" + is_total_off
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof _technical_pause_services_list) {
        _technical_pause_services_list that = (_technical_pause_services_list) o;
        // Compares start and end with their runtime equals, so two entries are equal only if the
        // DATETIME adapter produced equal values for both.
        return this.__typename.equals(that.__typename)
         && ((this.start == null) ? (that.start == null) : this.start.equals(that.start))
         && ((this.end == null) ? (that.end == null) : this.end.equals(that.end))
         && ((this.is_total_off == null) ? (that.is_total_off == null) : this.is_total_off.equals(that.is_total_off));
      }
      return false;
    }

    @Override
    public int hashCode() {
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<_technical_pause_services_list> {
      @Override
      public _technical_pause_services_list map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the raw JSON value through the DATETIME adapter; the cast to
        // Object only fits the declared field type.
        final Object start = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Object end = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Boolean is_total_off = reader.readBoolean($responseFields[3]);
        return new _technical_pause_services_list(__typename, start, end, is_total_off);
      }
    }
  }
}
