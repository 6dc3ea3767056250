/*
 * Tests CurrencyData, a struct with two required currency strings, against Thrift's protocols,
 * Java serialization and the struct's own accessors. Each test builds its instances directly and
 * judges the outcome with equals. Encoding goes through roundTrip. binaryMessage writes raw
 * binary-protocol bytes so that reading can be checked against reordered, unknown and missing
 * fields. Tests share no state and can run in any order.
 */
package dev.galmebex.exrates.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TSerializer;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class CurrencyDataTest {

  /**
   * The same factory must be used on both sides, because the byte layout differs from one protocol
   * to another.
   */
  private static CurrencyData roundTrip(CurrencyData data, TProtocolFactory factory) throws Exception {
    byte[] bytes = new TSerializer(factory).serialize(data);
    CurrencyData read = new CurrencyData();
    new TDeserializer(factory).deserialize(read, bytes);
    return read;
  }

  // Writes a field-tagged struct by hand: an unknown i32 field 9, then each pair of a field id and
  // its string value.
  private static byte[] binaryMessage(Object... idsAndValues) throws Exception {
    TMemoryBuffer buffer = new TMemoryBuffer(64);
    TBinaryProtocol prot = new TBinaryProtocol(buffer);
    prot.writeStructBegin(new TStruct("CurrencyData"));
    // The unknown field id 9 comes first, so the reader has to skip an i32 value before it reaches
    // any known field.
    prot.writeFieldBegin(new TField("extra", TType.I32, (short)9));
    prot.writeI32(42);
    prot.writeFieldEnd();
    for (int i = 0; i < idsAndValues.length; i += 2) {
      // Arguments alternate between a boxed Integer id and a String value, so the double cast
      // unboxes before narrowing to short. An odd argument count fails on the idsAndValues[i + 1]
      // lookup.
      prot.writeFieldBegin(new TField("", TType.STRING, (short)(int)idsAndValues[i]));
      prot.writeString((String)idsAndValues[i + 1]);
      prot.writeFieldEnd();
    }
    prot.writeFieldStop();
    prot.writeStructEnd();
    return buffer.getArray();
  }

  @Test
  public void fieldTaggedProtocolsRoundTrip() throws Exception {
    CurrencyData data = new CurrencyData("USD", "EUR");
    for (TProtocolFactory factory : new TProtocolFactory[] {
        new TBinaryProtocol.Factory(), new TCompactProtocol.Factory(), new TJSONProtocol.Factory()}) {
      assertEquals(data, roundTrip(data, factory));
    }
  }

  @Test
  public void readAcceptsAnyOrderAndSkipsUnknownFields() throws Exception {
    CurrencyData read = new CurrencyData();
    // Ids arrive as 2 then 1, the reverse of the declared order. The call binaryMessage(2, "EUR",
    // 1, "USD") must still read back as source USD and destination EUR.
    new TDeserializer(new TBinaryProtocol.Factory()).deserialize(read, binaryMessage(2, "EUR", 1, "USD"));
    assertEquals(new CurrencyData("USD", "EUR"), read);
  }

  @Test
  public void requiredFieldsAreEnforced() throws Exception {
    TMemoryBuffer buffer = new TMemoryBuffer(64);
    // Writing with a null required destination throws before any byte reaches the buffer, which is
    // why the buffer's length stays 0.
    assertThrows(TProtocolException.class, () -> new CurrencyData("USD", null).write(new TJSONProtocol(buffer)));
    assertEquals(0, buffer.length());

    // A message carrying only id 1 is rejected on read, just as the incomplete instance was
    // rejected on write.
    byte[] lacksDestination = binaryMessage(1, "USD");
    assertThrows(TProtocolException.class,
        () -> new TDeserializer(new TBinaryProtocol.Factory()).deserialize(new CurrencyData(), lacksDestination));
  }

  @Test
  public void tupleProtocolRoundTrip() throws Exception {
    // Tuple protocol gets its own test instead of joining the field-tagged loop above.
    CurrencyData data = new CurrencyData("GBP", "JPY");
    assertEquals(data, roundTrip(data, new TTupleProtocol.Factory()));
  }

  @Test
  public void javaSerialization() throws Exception {
    CurrencyData data = new CurrencyData("USD", "EUR");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(data);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      assertEquals(data, in.readObject());
    }

    // With a null required source, Java serialization fails with an IOException whose cause is the
    // Thrift TProtocolException.
    IOException e = assertThrows(IOException.class,
        () -> new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(new CurrencyData(null, "EUR")));
    assertTrue(e.getCause() instanceof TProtocolException);
  }

  @Test
  public void equalsHashCodeAndOrder() {
    CurrencyData usdEur = new CurrencyData("USD", "EUR");
    assertEquals(usdEur, new CurrencyData("USD", "EUR"));
    assertEquals(usdEur.hashCode(), new CurrencyData("USD", "EUR").hashCode());
    assertFalse(usdEur.equals(new CurrencyData("USD", null)));
    assertFalse(new CurrencyData("USD", null).equals(usdEur));
    assertFalse(usdEur.equals(new CurrencyData("USD", "GBP")));

    // Ordering compares source first, then destination, and an unset field sorts before a set one.
    // ("EUR","USD") precedes ("USD","EUR") by source alone, while ("USD",null) precedes it by
    // destination.
    assertTrue(new CurrencyData("EUR", "USD").compareTo(usdEur) < 0);
    assertTrue(new CurrencyData("USD", "AUD").compareTo(usdEur) < 0);
    assertTrue(new CurrencyData(null, "ZAR").compareTo(usdEur) < 0);
    assertTrue(new CurrencyData("USD", null).compareTo(usdEur) < 0);
    assertEquals(0, usdEur.compareTo(new CurrencyData("USD", "EUR")));

    // Pins the hash of an instance with both fields unset, so any change to how the hash is
    // computed shows up here.
    assertEquals(67084289, new CurrencyData().hashCode());
  }

  @Test
  public void copyClearAndText() {
    CurrencyData data = new CurrencyData("USD", "EUR");
    CurrencyData copy = data.deepCopy();
    assertEquals(data, copy);
    assertNotSame(data, copy);

    // Clearing the original must leave the deep copy unchanged, which shows that the copy is
    // independent of it.
    data.clear();
    assertFalse(data.isSetSourceCurrency());
    assertFalse(data.isSetDestinationCurrency());
    assertEquals(new CurrencyData("USD", "EUR"), copy);

    // An unset field prints as null instead of being left out of the text.
    assertEquals("CurrencyData(source_currency:USD, destination_currency:null)", new CurrencyData("USD", null).toString());
  }

  @Test
  public void genericAccessByFields() {
    CurrencyData data = new CurrencyData();
    data.setFieldValue(CurrencyData._Fields.SOURCE_CURRENCY, "USD");
    data.setFieldValue(CurrencyData._Fields.DESTINATION_CURRENCY, "EUR");
    assertEquals("USD", data.getFieldValue(CurrencyData._Fields.SOURCE_CURRENCY));
    assertEquals("EUR", data.getDestinationCurrency());
    assertTrue(data.isSet(CurrencyData._Fields.DESTINATION_CURRENCY));

    // Passing null to the generic setter leaves the field unset, not set to an empty value.
    data.setFieldValue(CurrencyData._Fields.DESTINATION_CURRENCY, null);
    assertFalse(data.isSet(CurrencyData._Fields.DESTINATION_CURRENCY));
    assertThrows(IllegalArgumentException.class, () -> data.isSet(null));

    assertSame(CurrencyData._Fields.DESTINATION_CURRENCY, CurrencyData._Fields.findByName("destination_currency"));
    assertSame(CurrencyData._Fields.SOURCE_CURRENCY, CurrencyData._Fields.findByThriftId(1));
    // The instance lookup resolves ids the same way the static lookups do. Id 3 has no field, so
    // findByThriftId gives null and findByThriftIdOrThrow throws IllegalArgumentException.
    assertSame(CurrencyData._Fields.DESTINATION_CURRENCY, data.fieldForId(2));
    assertNull(CurrencyData._Fields.findByThriftId(3));
    assertThrows(IllegalArgumentException.class, () -> CurrencyData._Fields.findByThriftIdOrThrow(3));
    // getFields must list the same fields, in the same order, as the enum's values().
    assertArrayEquals(CurrencyData._Fields.values(), data.getFields());
  }

  @Test
  public void fieldMetaData() {
    // Metadata is registered for the class. The map holds exactly two entries, both REQUIRED, and
    // it rejects modification.
    Map<CurrencyData._Fields, FieldMetaData> map = FieldMetaData.getStructMetaDataMap(CurrencyData.class);
    assertEquals(2, map.size());
    for (FieldMetaData meta : map.values()) {
      assertEquals(TFieldRequirementType.REQUIRED, meta.requirementType);
    }
    assertEquals("source_currency", map.get(CurrencyData._Fields.SOURCE_CURRENCY).fieldName);
    assertThrows(UnsupportedOperationException.class,
        () -> map.put(CurrencyData._Fields.SOURCE_CURRENCY, map.get(CurrencyData._Fields.DESTINATION_CURRENCY)));
  }
}
