import dev.galmebex.exrates.service.CurrencyData;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

// Encodes a CurrencyData built from the arguments (source, then destination) with the compact
// protocol, decodes it again and prints the result.
public class CurrencyDataExample {
  public static void main(String[] args) throws TException {
    CurrencyData data = new CurrencyData(args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
    byte[] bytes;
    try {
      bytes = new TSerializer(new TCompactProtocol.Factory()).serialize(data);
    } catch (TException e) {
      System.out.println(e.getMessage());
      System.exit(1);
      return;
    }
    System.out.println("encoded: " + bytes.length + " bytes");
    CurrencyData decoded = new CurrencyData();
    new TDeserializer(new TCompactProtocol.Factory()).deserialize(decoded, bytes);
    System.out.println("decoded: " + decoded);
    System.out.println("equal: " + decoded.equals(data));
  }
}
