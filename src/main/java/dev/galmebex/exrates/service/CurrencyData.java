/*
 * Holds a pair of strings, source and destination currency, and converts them to and from Apache
 * Thrift protocols. read and write pass through scheme(), which picks one of two encodings from
 * the protocol's scheme class. The standard encoding writes tagged fields with ids 1 and 2 and
 * checks that both fields are present, both before writing and after reading. The tuple encoding
 * writes both strings by position and does no checking. Java serialization goes through the
 * compact protocol, and equality, hashing and ordering all treat a null field as unset.
 */
package dev.galmebex.exrates.service;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.annotation.Nullable;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({"all", "unchecked"})
public class CurrencyData implements TBase<CurrencyData, CurrencyData._Fields>, Serializable, Cloneable, Comparable<CurrencyData> {
  // Struct name handed to writeStructBegin by the standard scheme.
  private static final TStruct STRUCT_DESC = new TStruct("CurrencyData");

  // The wire id and type here must match the case labels in findByThriftId and in the standard
  // scheme's read switch, or the field would be skipped as unknown on read.
  private static final TField SOURCE_CURRENCY_FIELD_DESC = new TField("source_currency", TType.STRING, (short)1);
  private static final TField DESTINATION_CURRENCY_FIELD_DESC = new TField("destination_currency", TType.STRING, (short)2);

  // scheme() chooses between these two on every read and write, and each getScheme call builds a
  // new scheme object.
  private static final SchemeFactory STANDARD_SCHEME_FACTORY = new CurrencyDataStandardSchemeFactory();
  private static final SchemeFactory TUPLE_SCHEME_FACTORY = new CurrencyDataTupleSchemeFactory();

  // A field has no separate presence flag: null means unset, and every isSet method simply tests
  // for non-null.
  public @Nullable String source_currency; // required
  public @Nullable String destination_currency; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SOURCE_CURRENCY((short)1, "source_currency"),
    DESTINATION_CURRENCY((short)2, "destination_currency");

    /**
     * Filled once by the static block below from every constant, so findByName looks names up by
     * wire name, for example "source_currency" returns SOURCE_CURRENCY.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static @Nullable _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant; any id other than 1 or 2, such as 3, returns null so that
      // callers can skip the unknown field.
      switch(fieldId) {
        case 1: // SOURCE_CURRENCY
          return SOURCE_CURRENCY;
        case 2: // DESTINATION_CURRENCY
          return DESTINATION_CURRENCY;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, an id of 7 throws with the message "Field 7 doesn't exist!" instead of
      // returning null.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static @Nullable _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // Wrapped as unmodifiable, so callers cannot add or remove entries after the static block
  // finishes.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SOURCE_CURRENCY, new FieldMetaData("source_currency", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DESTINATION_CURRENCY, new FieldMetaData("destination_currency", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so that Thrift's metadata lookups by class can find both
    // fields and their REQUIRED status.
    FieldMetaData.addStructMetaDataMap(CurrencyData.class, metaDataMap);
  }

  public CurrencyData() {
  }

  // Stores the arguments as given with no check, so nulls are accepted here and only rejected
  // later by validate.
  public CurrencyData(
    String source_currency,
    String destination_currency)
  {
    this();
    this.source_currency = source_currency;
    this.destination_currency = destination_currency;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CurrencyData(CurrencyData other) {
    if (other.isSetSourceCurrency()) {
      this.source_currency = other.source_currency;
    }
    if (other.isSetDestinationCurrency()) {
      this.destination_currency = other.destination_currency;
    }
  }

  public CurrencyData deepCopy() {
    return new CurrencyData(this);
  }

  @Override
  public void clear() {
    this.source_currency = null;
    this.destination_currency = null;
  }

  public @Nullable String getSourceCurrency() {
    return this.source_currency;
  }

  public CurrencyData setSourceCurrency(@Nullable String source_currency) {
    this.source_currency = source_currency;
    return this;
  }

  public void unsetSourceCurrency() {
    this.source_currency = null;
  }

  /** Returns true if field source_currency is set (has been assigned a value) and false otherwise */
  public boolean isSetSourceCurrency() {
    return this.source_currency != null;
  }

  // Passing true does nothing, because presence follows from the field being non-null; only false
  // changes state, by clearing the field.
  public void setSourceCurrencyIsSet(boolean value) {
    if (!value) {
      this.source_currency = null;
    }
  }

  public @Nullable String getDestinationCurrency() {
    return this.destination_currency;
  }

  public CurrencyData setDestinationCurrency(@Nullable String destination_currency) {
    this.destination_currency = destination_currency;
    return this;
  }

  public void unsetDestinationCurrency() {
    this.destination_currency = null;
  }

  /** Returns true if field destination_currency is set (has been assigned a value) and false otherwise */
  public boolean isSetDestinationCurrency() {
    return this.destination_currency != null;
  }

  public void setDestinationCurrencyIsSet(boolean value) {
    if (!value) {
      this.destination_currency = null;
    }
  }

  // A null value unsets the field; a non-null value that is not a String fails with
  // ClassCastException at the cast.
  public void setFieldValue(_Fields field, @Nullable Object value) {
    switch (field) {
    case SOURCE_CURRENCY:
      if (value == null) {
        unsetSourceCurrency();
      } else {
        setSourceCurrency((String)value);
      }
      break;

    case DESTINATION_CURRENCY:
      if (value == null) {
        unsetDestinationCurrency();
      } else {
        setDestinationCurrency((String)value);
      }
      break;

    }
  }

  public @Nullable Object getFieldValue(_Fields field) {
    switch (field) {
    case SOURCE_CURRENCY:
      return getSourceCurrency();

    case DESTINATION_CURRENCY:
      return getDestinationCurrency();

    }
    // Reached with no matching case; a null field throws NullPointerException at the switch before
    // getting here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SOURCE_CURRENCY:
      return isSetSourceCurrency();
    case DESTINATION_CURRENCY:
      return isSetDestinationCurrency();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof CurrencyData)
      return this.equals((CurrencyData)that);
    return false;
  }

  // Two unset fields count as equal, while one set and one unset make the objects unequal, which
  // keeps this in step with hashCode's presence markers.
  public boolean equals(CurrencyData that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_source_currency = this.isSetSourceCurrency();
    boolean that_present_source_currency = that.isSetSourceCurrency();
    if (this_present_source_currency || that_present_source_currency) {
      if (!(this_present_source_currency && that_present_source_currency))
        return false;
      if (!this.source_currency.equals(that.source_currency))
        return false;
    }

    boolean this_present_destination_currency = this.isSetDestinationCurrency();
    boolean that_present_destination_currency = that.isSetDestinationCurrency();
    if (this_present_destination_currency || that_present_destination_currency) {
      if (!(this_present_destination_currency && that_present_destination_currency))
        return false;
      if (!this.destination_currency.equals(that.destination_currency))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // Different markers for set and unset keep an unset field apart from any value's hash. With
    // both fields unset the result is (1*8191+524287)*8191+524287, which wraps int overflow to
    // 67084289.
    hashCode = hashCode * 8191 + ((isSetSourceCurrency()) ? 131071 : 524287);
    if (isSetSourceCurrency())
      hashCode = hashCode * 8191 + source_currency.hashCode();

    hashCode = hashCode * 8191 + ((isSetDestinationCurrency()) ? 131071 : 524287);
    if (isSetDestinationCurrency())
      hashCode = hashCode * 8191 + destination_currency.hashCode();

    return hashCode;
  }

  @Override
  public int compareTo(CurrencyData other) {
    // Objects of different runtime classes are ordered by class name, so the field comparisons
    // below only run between instances of the same class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compare puts false before true, so an unset field sorts ahead of a set one.
    lastComparison = Boolean.compare(isSetSourceCurrency(), other.isSetSourceCurrency());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSourceCurrency()) {
      // Both fields are set at this point, so the library comparison never sees a null string.
      lastComparison = TBaseHelper.compareTo(this.source_currency, other.source_currency);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.compare(isSetDestinationCurrency(), other.isSetDestinationCurrency());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDestinationCurrency()) {
      lastComparison = TBaseHelper.compareTo(this.destination_currency, other.destination_currency);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public @Nullable _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public _Fields[] getFields() {
    return _Fields.values();
  }

  public Map<_Fields, FieldMetaData> getFieldMetaData() {
    return metaDataMap;
  }

  // The protocol decides the encoding through scheme(), so the same object can be read from either
  // a field-tagged stream or a positional tuple stream.
  public void read(TProtocol iprot) throws TException {
    scheme(iprot).read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CurrencyData(");

    sb.append("source_currency:");
    if (this.source_currency == null) {
      sb.append("null");
    } else {
      sb.append(this.source_currency);
    }
    sb.append(", ");
    sb.append("destination_currency:");
    if (this.destination_currency == null) {
      sb.append("null");
    } else {
      sb.append(this.destination_currency);
    }
    sb.append(")");
    return sb.toString();
  }

  // Standard reads and writes both call this, so a null field makes them throw TProtocolException;
  // the message includes toString output, which shows the missing field as null.
  public void validate() throws TException {
    // check for required fields
    if (source_currency == null) {
      throw new TProtocolException("Required field 'source_currency' was not present! Struct: " + toString());
    }
    if (destination_currency == null) {
      throw new TProtocolException("Required field 'destination_currency' was not present! Struct: " + toString());
    }
  }

  // Java serialization stores the compact Thrift encoding, and write validates first, so
  // serializing an object with a null field throws IOException wrapping the TProtocolException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // The compact protocol uses the standard scheme, so deserializing also validates, and missing
  // fields surface as IOException.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class CurrencyDataStandardSchemeFactory implements SchemeFactory {
    public CurrencyDataStandardScheme getScheme() {
      return new CurrencyDataStandardScheme();
    }
  }

  private static class CurrencyDataStandardScheme extends StandardScheme<CurrencyData> {

    /**
     * Reads field headers until STOP, so fields may arrive in any order and a repeated id keeps
     * its last value.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CurrencyData struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SOURCE_CURRENCY
            // A known id carrying the wrong wire type is skipped rather than rejected, which
            // leaves the field null so that validate reports it.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.source_currency = iprot.readString();
              struct.setSourceCurrencyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DESTINATION_CURRENCY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.destination_currency = iprot.readString();
              struct.setDestinationCurrencyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped entirely, which lets this reader accept streams that carry
            // extra fields.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Checking after the loop means a missing field throws only once the whole struct is
      // consumed, leaving whatever fields were read stored on struct.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CurrencyData struct) throws org.apache.thrift.TException {
      // Validating before writeStructBegin means a failing object emits no bytes at all instead of
      // a partial struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // After validate passes, this check and the one below always succeed, so both fields are
      // always written.
      if (struct.source_currency != null) {
        oprot.writeFieldBegin(SOURCE_CURRENCY_FIELD_DESC);
        oprot.writeString(struct.source_currency);
        oprot.writeFieldEnd();
      }
      if (struct.destination_currency != null) {
        oprot.writeFieldBegin(DESTINATION_CURRENCY_FIELD_DESC);
        oprot.writeString(struct.destination_currency);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CurrencyDataTupleSchemeFactory implements SchemeFactory {
    public CurrencyDataTupleScheme getScheme() {
      return new CurrencyDataTupleScheme();
    }
  }

  private static class CurrencyDataTupleScheme extends TupleScheme<CurrencyData> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CurrencyData struct) throws org.apache.thrift.TException {
      // The cast holds because scheme() only returns this scheme when the protocol does not report
      // the standard scheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // No presence bits and no validate: both strings go out in fixed order, and read must
      // consume them in exactly this order.
      oprot.writeString(struct.source_currency);
      oprot.writeString(struct.destination_currency);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CurrencyData struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Order must mirror write: source first, then destination; nothing here calls validate on
      // the values read.
      struct.source_currency = iprot.readString();
      struct.setSourceCurrencyIsSet(true);
      struct.destination_currency = iprot.readString();
      struct.setDestinationCurrencyIsSet(true);
    }
  }

  // Returns the standard scheme only when the protocol's getScheme is StandardScheme.class; any
  // other protocol gets the tuple scheme, as a new object each call.
  private static <S extends IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}
