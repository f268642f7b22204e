/*
 * Abstract ASN.1 value whose equality compares content through asn1Equals against the DER form of
 * any DEREncodable, not object identity.
 */
package kz.gov.quaberex.kalkan.asn1;

import java.io.IOException;

abstract public class ASN1Object extends DERObject
{
   public ASN1Object()
   {
   }

   public static ASN1Object fromByteArray(byte[] data) throws IOException
   {
      ASN1InputStream aIn = new ASN1InputStream(data);

      // The cast throws ClassCastException if the first object read is not an ASN1Object.
      return (ASN1Object) aIn.readObject();
   }

   abstract void encode(DEROutputStream out) throws IOException;

   abstract boolean asn1Equals(DERObject o);

   abstract public int hashCode();

   public final boolean equals(Object o)
   {
      if (this == o)
      {
         return true;
      }

      if (!(o instanceof DEREncodable))
      {
         return false;
      }

      // Unwraps the other side to its DER object so wrappers compare by content.
      DERObject other = ((DEREncodable) o).getDERObject();

      return this.asn1Equals(other);
   }
}
