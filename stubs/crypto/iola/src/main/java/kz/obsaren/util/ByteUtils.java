// IOLA provider stand-in: the same byte helpers as the KALKAN one.
package kz.obsaren.util;

public class ByteUtils extends kz.gov.quaberex.kalkan.util.ByteUtils
{
}
