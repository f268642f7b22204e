/*
 * Immutable CMS signing options created through a Lombok builder; @Value makes every field private
 * final with getters.
 */
package kz.gov.quaberex.provider.utils.model;

import lombok.Builder;
import lombok.Value;

/**
 * Configuration for CMS signing.
 */
@Value
@Builder
public class CmsSigningParams implements SigningParams {

    boolean decode;
    boolean encapsulate;
    boolean digested;
    TSAProfile tsaProfile;
}
