// KALKAN provider stand-in: byte helpers for little-endian key blobs.
package kz.gov.quaberex.kalkan.util;

public class ByteUtils
{
    /** len bytes from off, in reverse order. */
    public static byte[] inverseCopyByte(byte[] b, int off, int len)
    {
        byte[] r = new byte[len];
        for (int i = 0; i < len; i++)
        {
            r[i] = b[off + len - 1 - i];
        }
        return r;
    }

    public static byte[] copyByte(byte[] b, int off, int len)
    {
        byte[] r = new byte[len];
        System.arraycopy(b, off, r, 0, len);
        return r;
    }

    /** the little-endian int at off. */
    public static int byteToInt(byte[] b, int off)
    {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    /** the big-endian bytes of v. */
    public static byte[] intToByte(int v)
    {
        return new byte[] { (byte)(v >>> 24), (byte)(v >>> 16), (byte)(v >>> 8), (byte)v };
    }

    public static String array2hex(byte[] b)
    {
        return kz.gov.quaberex.kalkan.util.encoders.Hex.encodeStr(b);
    }

    /** the first index of pattern in a at or after from, or -1. */
    public static int indexOf(byte[] a, byte[] pattern, int from)
    {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - pattern.length; i++)
        {
            for (int j = 0; j < pattern.length; j++)
            {
                if (a[i + j] != pattern[j])
                {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
