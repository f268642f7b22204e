package kz.gov.quaberex.provider.utils.model;

/**
 * Marks a signing configuration (CMS or XML).
 */
public interface SigningParams {
}
