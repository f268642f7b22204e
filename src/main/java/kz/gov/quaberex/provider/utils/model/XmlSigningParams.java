package kz.gov.quaberex.provider.utils.model;

import lombok.Builder;
import lombok.Value;

/**
 * Configuration for XML signing.
 */
@Value
@Builder
public class XmlSigningParams implements SigningParams {
}
