/*
 * Holds a found card's storage type and reader name; Lombok @Data generates its accessors.
 */
package kz.gov.quaberex.kalkan.pcsc;

import lombok.Data;

@Data
public final class Smartcard {
    private final String type;
    private final String terminalName;
}
