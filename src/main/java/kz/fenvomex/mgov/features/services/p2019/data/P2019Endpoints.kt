/*
 * Holds fixed P20.19 endpoint addresses as compile-time string constants, named for bank lists,
 * budget classifications, person and organization checks, the payment IBAN account and XML,
 * reference banks and the hierarchical tax structure.
 */
package kz.fenvomex.mgov.features.services.p2019.data

/**
 * P2019_ALL_BANKS_ENDPOINT and P2019_BUDGET_CLASSIFICATIONS_ENDPOINT hold the same address, so
 * anything that tells those two requests apart has to come from elsewhere, and editing one
 * constant leaves the other unchanged.
 */
const val P2019_ALL_BANKS_ENDPOINT =
        "https://m.egov.kz/egovmobile/egov/linear/P20.19"
const val P2019_BUDGET_CLASSIFICATIONS_ENDPOINT =
        "https://m.egov.kz/egovmobile/egov/linear/P20.19"
const val P2019_CHECK_PERSON_ENDPOINT =
        "https://m.egov.kz/egovmobile/egov/personsGbdfl/P1.21"
const val P2019_CHECK_ORGANIZATION_ENDPOINT =
        "https://m.egov.kz/egovmobile/egov/gbdulOrganizations/P30.02"
const val P2019_PAYMENT_IBAN_ACCOUNT_ENDPOINT =
        "https://m.egov.kz/egovmobile/egov/paymentIbanAccount/P20.19"
const val P2019_PAYMENT_IBAN_XML_ENDPOINT =
        "https://m.egov.kz/egovmobile/egov/paymentIbanXml/P20.19"
const val P2019_REFERENCE_BANKS_ENDPOINT =
        "https://m.egov.kz/egovmobile/egov/referenceBanks/P20.19"
const val P2019_TAX_STRUCTURE_ENDPOINT =
        "https://m.egov.kz/egovmobile/egov/hierarchical/P20.19"
