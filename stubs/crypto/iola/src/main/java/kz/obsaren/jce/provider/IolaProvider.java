// IOLA provider stand-in: BouncyCastle 1.45's services (relocated into kz.obsaren) under the name "IOLA".
package kz.obsaren.jce.provider;

import java.security.Provider;
import java.security.Security;
import java.util.Map;

public final class IolaProvider extends Provider
{
    public static final String PROVIDER_NAME = "IOLA";

    public IolaProvider()
    {
        super(PROVIDER_NAME, 1.45, "IOLA stand-in on BouncyCastle 1.45");
        for (Map.Entry<Object, Object> e : new BouncyCastleProvider().entrySet())
        {
            if (!((String)e.getKey()).startsWith("Provider."))
            {
                put(e.getKey(), e.getValue());
            }
        }
        // the relocated BouncyCastle classes name this provider as their default
        if (Security.getProvider(PROVIDER_NAME) == null)
        {
            Security.addProvider(this);
        }
    }
}
