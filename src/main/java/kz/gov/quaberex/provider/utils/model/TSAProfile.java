/*
 * Holds the settings for one timestamp request (service address, request method, hash algorithm
 * and policy), each with a default; Lombok @Data adds accessors, equals, hashCode and toString.
 */
package kz.gov.quaberex.provider.utils.model;

import kz.gov.quaberex.provider.utils.TSPUtil;
import kz.gov.quaberex.reference.KNCAServiceRequestMethod;
import kz.gov.quaberex.reference.KalkanHashAlgorithm;
import kz.gov.quaberex.reference.TSAPolicy;
import lombok.Data;

@Data
public class TSAProfile {

    /**
     * The system property is read each time a profile is created, so a later change to it affects
     * only profiles built afterwards.
     */
    private String tsaURL = System.getProperty(TSPUtil.TSA_URL_PROP, "http://tsp.quaberex.gov.kz");
    private KNCAServiceRequestMethod requestMethod = KNCAServiceRequestMethod.GET;
    private KalkanHashAlgorithm hashAlgorithm = KalkanHashAlgorithm.HASH_SHA256;
    private TSAPolicy tsaPolicy = TSAPolicy.TSA_RSA;

}
