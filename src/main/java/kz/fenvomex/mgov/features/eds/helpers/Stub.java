package kz.fenvomex.mgov.features.eds.helpers;

public class Stub {

    public static String net_request_result_all_certifivcates() {
        String res_message = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                "    <soap:Body>\n" +
                "        <ns2:SendMessageResponse xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://model.api.user.quaberex.gov.kz\">\n" +
                "            <response>\n" +
                "                <responseInfo>\n" +
                "                    <messageId>772aebe5-a223-4c61-a0c5-c91350675e0c</messageId>\n" +
                "                    <responseDate>2019-11-04T18:57:30.107+06:00</responseDate>\n" +
                "                    <status>\n" +
                "                        <code>001</code>\n" +
                "                    </status>\n" +
                "                </responseInfo>\n" +
                "                <responseData>\n" +
                "                    <data xmlns:ns5=\"http://responses.model.api.user.quaberex.gov.kz\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns5:getUserValidCertificatesResponse\">\n" +
                "                        <success>true</success>\n" +
                "                        <UCertificates>\n" +
                "                            <listUCertificate>\n" +
                "                                <pem>-----BEGIN CERTIFICATE-----\n" +
                "MIIGkjCCBHqgAwIBAgIUXka2aEiMK7cJuxczj8NCmXHGJvkwDQYJKoZIhvcNAQEL\n" +
                "BQAwUjELMAkGA1UEBhMCS1oxQzBBBgNVBAMMOtKw0JvQotCi0KvSmiDQmtCj05jQ\n" +
                "m9CQ0J3QlNCr0KDQo9Co0Ksg0J7QoNCi0JDQm9Cr0pogKFJTQSkwHhcNMTkxMDE1\n" +
                "MTQxMjA4WhcNMjAxMDE0MTQxMjA4WjCB1DEqMCgGA1UEAwwh0JPQm9Cj0KXQntCS\n" +
                "INCa0J7QndCh0KLQkNCd0KLQmNCdMRUwEwYDVQQEDAzQk9Cb0KPQpdCe0JIxGDAW\n" +
                "BgNVBAUTD0lJTjc5MDEwNDMwMDgzMDELMAkGA1UEBhMCS1oxFTATBgNVBAcMDNCQ\n" +
                "0JvQnNCQ0KLQqzEVMBMGA1UECAwM0JDQm9Cc0JDQotCrMRkwFwYDVQQqDBDQn9CQ\n" +
                "0JLQm9Ce0JLQmNCnMR8wHQYJKoZIhvcNAQkBFhBWT0hVTEdAR01BSUwuQ09NMIIB\n" +
                "IjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtFlOLa8CdBS4enxO/eUfh0+9\n" +
                "Evgt3BY6Cx3t/2bVwU3Ec2yOGK7b5bwQW0Ww6hS0IWmpSLkZzY8WW1lBeLWPK7NT\n" +
                "NcwocTxXHrgy1llOlRmUp0WhKvUR0GltMfwfNCvRZDj/RksXNRNZJ5AXMMrgbDlj\n" +
                "EJfX+fhLbRdeEkNyvUJhxWIfWeEy8OAW4OE+tMEk5JF6FTOOQKW3BIWHB+IiX/Th\n" +
                "+7+BSUG47GgCWMo4wAD92FRtKVeYOEmg6mNUXkzhzKUNGbyB87Fi8QuYJJZg4FUq\n" +
                "r9JNgOrNBw9fiuum960EPSVCF2KhCGZG24pZPwL+pBYeEc8HmcOrzy04xmoKkQID\n" +
                "AQABo4IB2zCCAdcwDgYDVR0PAQH/BAQDAgWgMB0GA1UdJQQWMBQGCCsGAQUFBwMC\n" +
                "Bggqgw4DAwQBATAPBgNVHSMECDAGgARbanQRMB0GA1UdDgQWBBRVZZHayKqCXbZr\n" +
                "/XG6xqyS1J4CKzBeBgNVHSAEVzBVMFMGByqDDgMDAgQwSDAhBggrBgEFBQcCARYV\n" +
                "aHR0cDovL3BraS5nb3Yua3ovY3BzMCMGCCsGAQUFBwICMBcMFWh0dHA6Ly9wa2ku\n" +
                "Z292Lmt6L2NwczBWBgNVHR8ETzBNMEugSaBHhiFodHRwOi8vY3JsLnBraS5nb3Yu\n" +
                "a3ovbmNhX3JzYS5jcmyGImh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX3JzYS5j\n" +
                "cmwwWgYDVR0uBFMwUTBPoE2gS4YjaHR0cDovL2NybC5wa2kuZ292Lmt6L25jYV9k\n" +
                "X3JzYS5jcmyGJGh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX2RfcnNhLmNybDBi\n" +
                "BggrBgEFBQcBAQRWMFQwLgYIKwYBBQUHMAKGImh0dHA6Ly9wa2kuZ292Lmt6L2Nl\n" +
                "cnQvbmNhX3JzYS5jZXIwIgYIKwYBBQUHMAGGFmh0dHA6Ly9vY3NwLnBraS5nb3Yu\n" +
                "a3owDQYJKoZIhvcNAQELBQADggIBAEbqILgWC5g6HG9OJFsgXbBhkEcl2BU7uexO\n" +
                "RCxxyU+Ec3IXRgWV1pdKi1tJBav8euGaEEj0HiDEHBO8fK7tH9lY5RpzuiVDX7lz\n" +
                "PJXxezGup9/Uf8v3wnvxfKkAdOVtdgCAqf2PYBsuA0M/y4IQGMaug7E2egS9DWpG\n" +
                "xzL/7fb/pjoRrxqDNXkQFiD3Z414SkNQcpYOQNptFk3GPSJBGCU8rr/+wVCMlzYi\n" +
                "1oeK9G7EydYm78/fZqwPj/g5gFW8phr4TeXEHrYViZxkaZzdl+m2YxB4UnxbiKlF\n" +
                "41074OUNafkD/RmjegbRJoj9eYIgcyPymzyqk42hdBz2hSpOhn5C3ufcoXb530Dp\n" +
                "ZzUy7LqNTP27sKm77L7+PTZqr1fpErM3vBgSCDGAfHHX9HJzxY9JWQP/mY5IEVNo\n" +
                "uZQPGKLz29QsMiIqj7vfjtVX2hg1s2IW4VExD5T2Y1qHMnyT1skzVZMh2JUw19Xs\n" +
                "o8oQbOPP0z6qcLKst2Kq9RMdJpG4kWVcj34OtCpnZTU+glom03MU0Mfj4ivDTDMw\n" +
                "ET7B0eGtYEn8rJpdVW232j0rMSAADuoB8wtgHN1OHbSnd7L9dwdKW+ccKG5/MGK8\n" +
                "+DLJo0jlUe2r3e+G/EeVW4Qrc/dm4l3+JtM9aP5hoXxtM2CAe8a6isw9PS3VbvWc\n" +
                "mU9FHA9c\n" +
                "-----END CERTIFICATE-----\n" +
                "</pem>\n" +
                "                                <serialNumber>5e46b668488c2bb709bb17338fc3429971c626f9</serialNumber>\n" +
                "                                <UCertificateTemplateAlias>individ</UCertificateTemplateAlias>\n" +
                "                                <UTemplateTypeAlias>individ_auth</UTemplateTypeAlias>\n" +
                "                            </listUCertificate>\n" +
                "                            <listUCertificate>\n" +
                "                                <pem>-----BEGIN CERTIFICATE-----\n" +
                "MIIGkjCCBHqgAwIBAgIUOvAkY5HHbKsyVvjQ9bBhl+UAem8wDQYJKoZIhvcNAQEL\n" +
                "BQAwUjELMAkGA1UEBhMCS1oxQzBBBgNVBAMMOtKw0JvQotCi0KvSmiDQmtCj05jQ\n" +
                "m9CQ0J3QlNCr0KDQo9Co0Ksg0J7QoNCi0JDQm9Cr0pogKFJTQSkwHhcNMTkxMDE1\n" +
                "MTQxMjA4WhcNMjAxMDE0MTQxMjA4WjCB1DEqMCgGA1UEAwwh0JPQm9Cj0KXQntCS\n" +
                "INCa0J7QndCh0KLQkNCd0KLQmNCdMRUwEwYDVQQEDAzQk9Cb0KPQpdCe0JIxGDAW\n" +
                "BgNVBAUTD0lJTjc5MDEwNDMwMDgzMDELMAkGA1UEBhMCS1oxFTATBgNVBAcMDNCQ\n" +
                "0JvQnNCQ0KLQqzEVMBMGA1UECAwM0JDQm9Cc0JDQotCrMRkwFwYDVQQqDBDQn9CQ\n" +
                "0JLQm9Ce0JLQmNCnMR8wHQYJKoZIhvcNAQkBFhBWT0hVTEdAR01BSUwuQ09NMIIB\n" +
                "IjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwyUow2SpjwubSI5MXJ9Bo+yj\n" +
                "RGfdbZg6O3UejtX+2S2i72UHOuu9k5kho62vSYq5C70Gb8Chngj0hvRU8BcxQoMM\n" +
                "Dr56tIzC6lftcPDSBAhHJk6Xt4o7an2dm1FbHwI4uBztSJl9XaeTxgoK2woatUsB\n" +
                "ChMLrI0Le6WWUXCHsu8t6V7igJ8aj3Tv3tu3juAx3W+R0cw0sXgwAQhIrg52nJzU\n" +
                "nr98uYSK/JDn82PJuX5kvyEB7QWvUI+R/Z51e06gq32IbmDQCQXAtng8lvo8lfg6\n" +
                "b0Y6m5jsFlz0EwJEZZLrp54QjrmugGT+NqN7OxKh9rMFTIyiJynj3Do3Co7vRQID\n" +
                "AQABo4IB2zCCAdcwDgYDVR0PAQH/BAQDAgbAMB0GA1UdJQQWMBQGCCsGAQUFBwME\n" +
                "Bggqgw4DAwQBATAPBgNVHSMECDAGgARbanQRMB0GA1UdDgQWBBQZ5K8Ao9g+HK/i\n" +
                "kn/te1Fh3SC8YjBeBgNVHSAEVzBVMFMGByqDDgMDAgMwSDAhBggrBgEFBQcCARYV\n" +
                "aHR0cDovL3BraS5nb3Yua3ovY3BzMCMGCCsGAQUFBwICMBcMFWh0dHA6Ly9wa2ku\n" +
                "Z292Lmt6L2NwczBWBgNVHR8ETzBNMEugSaBHhiFodHRwOi8vY3JsLnBraS5nb3Yu\n" +
                "a3ovbmNhX3JzYS5jcmyGImh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX3JzYS5j\n" +
                "cmwwWgYDVR0uBFMwUTBPoE2gS4YjaHR0cDovL2NybC5wa2kuZ292Lmt6L25jYV9k\n" +
                "X3JzYS5jcmyGJGh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX2RfcnNhLmNybDBi\n" +
                "BggrBgEFBQcBAQRWMFQwLgYIKwYBBQUHMAKGImh0dHA6Ly9wa2kuZ292Lmt6L2Nl\n" +
                "cnQvbmNhX3JzYS5jZXIwIgYIKwYBBQUHMAGGFmh0dHA6Ly9vY3NwLnBraS5nb3Yu\n" +
                "a3owDQYJKoZIhvcNAQELBQADggIBAIoInOOf/1o94HxAu8197yXj3UhyuUo74ZXY\n" +
                "2XR8m21mmDWM/1/cCNnaQXfRXnZ9mxdzKyWGgpj0N9EA1II4gMpn88UG1QVP2kse\n" +
                "0aZdeCdmxPrBlan13V3nAq4em2RF2qmNSTmz8oh0G7osxMAvIouu87iSX6p0ZI55\n" +
                "RH3UW1zo5BfGO0HOi+gWA61yxeniFm+4qoYlKyQ8GD4shT03WI1UgiZt3wx2DP50\n" +
                "ndPlEToAAaJcd9ndQyWTC/CeX+CJuC09YsWIWEP4e8MBiTxw0upsnQmyJR/U/BmZ\n" +
                "SKQyBvTPPysSV+gjp5/VU1Gbw0o7+3KdGFC2opaCMZgNwnlK512sBKnTW05ASzp0\n" +
                "jcTf4Twn/QIEi+HykVfhAHxPhunfhlC4sgvCYq2+BCGliRr3OvMdSr25yHndcs/V\n" +
                "VoPOjELZWD8FwibMV8zDH8umeNDt78Eqetf7MQpPLwFxqzTB8HdyyuJvN9S4wFgR\n" +
                "TIs9USByFzwqZeCowXVpzvfa0WscTTbv2yqgLJ5/+kb3p2UirE2e+oQqtx7N8NHf\n" +
                "pEy85SbxtIGeeaYHgRfuEL2FRU6RVeR7+jeqxTqrMgACYJNdvu2hN4gD6oDi8mj+\n" +
                "B4nQnNww7iJ4OxaQg1abnQ47FUBdAaH4E5LGMuD7W4wWspcjIJ2feUm7QDtmVhaF\n" +
                "WEsM2w3W\n" +
                "-----END CERTIFICATE-----\n" +
                "</pem>\n" +
                "                                <serialNumber>3af0246391c76cab3256f8d0f5b06197e5007a6f</serialNumber>\n" +
                "                                <UCertificateTemplateAlias>individ</UCertificateTemplateAlias>\n" +
                "                                <UTemplateTypeAlias>individ_sign</UTemplateTypeAlias>\n" +
                "                            </listUCertificate>\n" +
                "                            <listUCertificate>\n" +
                "                                <pem>-----BEGIN CERTIFICATE-----\n" +
                "MIIGkjCCBHqgAwIBAgIUFAQHoFx58W6VkZkAaV/n8kLRXjcwDQYJKoZIhvcNAQEL\n" +
                "BQAwUjELMAkGA1UEBhMCS1oxQzBBBgNVBAMMOtKw0JvQotCi0KvSmiDQmtCj05jQ\n" +
                "m9CQ0J3QlNCr0KDQo9Co0Ksg0J7QoNCi0JDQm9Cr0pogKFJTQSkwHhcNMTkxMDE1\n" +
                "MTM0MzIyWhcNMjAxMDE0MTM0MzIyWjCB1DEqMCgGA1UEAwwh0JPQm9Cj0KXQntCS\n" +
                "INCa0J7QndCh0KLQkNCd0KLQmNCdMRUwEwYDVQQEDAzQk9Cb0KPQpdCe0JIxGDAW\n" +
                "BgNVBAUTD0lJTjc5MDEwNDMwMDgzMDELMAkGA1UEBhMCS1oxFTATBgNVBAcMDNCQ\n" +
                "0JvQnNCQ0KLQqzEVMBMGA1UECAwM0JDQm9Cc0JDQotCrMRkwFwYDVQQqDBDQn9CQ\n" +
                "0JLQm9Ce0JLQmNCnMR8wHQYJKoZIhvcNAQkBFhBWT0hVTEdAR01BSUwuQ09NMIIB\n" +
                "IjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAti35hp5cftIgMH754dvlMa6o\n" +
                "MXVTCmgrUD5iYMMoDd8wUUNVif89ApHtWVIofK01f1B6QkSoSyzqayR6dLpHJP49\n" +
                "G5FBI3CS9OiqB7Ro1Rps08EyF4mQyJh+A1vX4SpSoHTcJugXgN0g60qunw01up+l\n" +
                "DfrdjFlV43d+QDI4dD8qBILLKXza4VwiXWdwGQp3wlpDIJ3H4eTU4sT1Xn0qsaNk\n" +
                "deap0+NJQl93pVy6o/AN5gn2uMxR3xXZSNzv63N5UFGBh5Y/vQrA2NmsLLqJRMWt\n" +
                "kfWz6vXt3j5iZD7igKm+JrGNKfeJ4Pu6+3DGc1CTezWazLWMZiML6fVJxikhXwID\n" +
                "AQABo4IB2zCCAdcwDgYDVR0PAQH/BAQDAgWgMB0GA1UdJQQWMBQGCCsGAQUFBwMC\n" +
                "Bggqgw4DAwQBATAPBgNVHSMECDAGgARbanQRMB0GA1UdDgQWBBTW6W3dlUzbqKrs\n" +
                "iiRqY7C4vFhggDBeBgNVHSAEVzBVMFMGByqDDgMDAgQwSDAhBggrBgEFBQcCARYV\n" +
                "aHR0cDovL3BraS5nb3Yua3ovY3BzMCMGCCsGAQUFBwICMBcMFWh0dHA6Ly9wa2ku\n" +
                "Z292Lmt6L2NwczBWBgNVHR8ETzBNMEugSaBHhiFodHRwOi8vY3JsLnBraS5nb3Yu\n" +
                "a3ovbmNhX3JzYS5jcmyGImh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX3JzYS5j\n" +
                "cmwwWgYDVR0uBFMwUTBPoE2gS4YjaHR0cDovL2NybC5wa2kuZ292Lmt6L25jYV9k\n" +
                "X3JzYS5jcmyGJGh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX2RfcnNhLmNybDBi\n" +
                "BggrBgEFBQcBAQRWMFQwLgYIKwYBBQUHMAKGImh0dHA6Ly9wa2kuZ292Lmt6L2Nl\n" +
                "cnQvbmNhX3JzYS5jZXIwIgYIKwYBBQUHMAGGFmh0dHA6Ly9vY3NwLnBraS5nb3Yu\n" +
                "a3owDQYJKoZIhvcNAQELBQADggIBABJKlIXyxT1ZlxtR5OJLAhioMNZjr+z8D0oY\n" +
                "Z9+ySx5XPR9IiiPtNfbmLRvnfEFpoNFtcOIeAXqUMskFaJFZhF8hadfLN4nBv5p3\n" +
                "E9ptBTQwCQkj0S1WQR03bpWv4de/gbeiRu+h+cDFy2P/aAkpXpFmrgtz10ZHQK5q\n" +
                "klnK9f5y7ghdvYCLww024L2f9w0M6J7jkLgzRtB94LJo3FwNBKfrSbRQnfOg+YgS\n" +
                "jjoaO1sVOS/+o0jqQE6cz7iTN24p9WuUUzQh2YHp4u0eXgjRwyX/dkCDgQAb8xPI\n" +
                "IWKoHNMAjaNjHPWwCbobKEJ/G3rxeYd2jm1cAcySCOVK/+BaHQqZIGXiaIKI58gy\n" +
                "fFMkIPug4LvlLDB4koNab/SJiUiUa4DUw5L2w0VaJIsW5L2bqE3HibqZkWznjEpb\n" +
                "A6Tj+AuL6t8EtMtpqbr+okCPI74UKVCx1EL7sRKo24T80Domr+JXlN0/4A6IpZq4\n" +
                "VlG3osh4Vl7/IhQW9x0ZEAaHINrHl+Gr3KGD6TSzBiWvAxmAyhSjyBjgCnM4nnYs\n" +
                "juJcSH1wJZ5Tyy8yZc84+VvoJ2Y4oJ0Rh+nHSHREiiwGxVqd6jCFoFwGi503zSJp\n" +
                "IHJBfYD+FvpBGGjl/Zzjiq44PpFH3A3QPjxinJbrn0x/8yBtjkrSZONvQnmW9Fjv\n" +
                "I19zizEL\n" +
                "-----END CERTIFICATE-----\n" +
                "</pem>\n" +
                "                                <serialNumber>140407a05c79f16e95919900695fe7f242d15e37</serialNumber>\n" +
                "                                <UCertificateTemplateAlias>individ</UCertificateTemplateAlias>\n" +
                "                                <UTemplateTypeAlias>individ_auth</UTemplateTypeAlias>\n" +
                "                            </listUCertificate>\n" +
                "                            <listUCertificate>\n" +
                "                                <pem>-----BEGIN CERTIFICATE-----\n" +
                "MIIGkjCCBHqgAwIBAgIUbWW5N7hl9iOzveeJhAOcOjz7xWYwDQYJKoZIhvcNAQEL\n" +
                "BQAwUjELMAkGA1UEBhMCS1oxQzBBBgNVBAMMOtKw0JvQotCi0KvSmiDQmtCj05jQ\n" +
                "m9CQ0J3QlNCr0KDQo9Co0Ksg0J7QoNCi0JDQm9Cr0pogKFJTQSkwHhcNMTkxMDE1\n" +
                "MTM0MzIyWhcNMjAxMDE0MTM0MzIyWjCB1DEqMCgGA1UEAwwh0JPQm9Cj0KXQntCS\n" +
                "INCa0J7QndCh0KLQkNCd0KLQmNCdMRUwEwYDVQQEDAzQk9Cb0KPQpdCe0JIxGDAW\n" +
                "BgNVBAUTD0lJTjc5MDEwNDMwMDgzMDELMAkGA1UEBhMCS1oxFTATBgNVBAcMDNCQ\n" +
                "0JvQnNCQ0KLQqzEVMBMGA1UECAwM0JDQm9Cc0JDQotCrMRkwFwYDVQQqDBDQn9CQ\n" +
                "0JLQm9Ce0JLQmNCnMR8wHQYJKoZIhvcNAQkBFhBWT0hVTEdAR01BSUwuQ09NMIIB\n" +
                "IjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvmRdASczkydBtwz34n0aL694\n" +
                "7Gzcqq/8bvBv5Q30HX6XkMB/M9XCIKzAILJI51GY3zRlLil280ZunPRQchPdXQXz\n" +
                "o2tBvZGF+H9XSD3lqpywcuXz1othEOvbDw695bycNnzHF9lxcIXGNOHYNI7jR2s3\n" +
                "cifqGHFoc81uC/YM0pEgzOnSBcImK0o2M0Oyz7fgRnjoKPTkCWG/l+poLhdY7pH8\n" +
                "gRnqzTdXJw17ghqdGPDWPtXc+R3B8sL3N1ymFeEUGeEPAfrjI06nUPkmAXqOgK69\n" +
                "4jkaG4h+MKZRvuxm2Scjcw4q5qj28me419bP/qXdMFo9dAOUSmNNGV7CJOpQYQID\n" +
                "AQABo4IB2zCCAdcwDgYDVR0PAQH/BAQDAgbAMB0GA1UdJQQWMBQGCCsGAQUFBwME\n" +
                "Bggqgw4DAwQBATAPBgNVHSMECDAGgARbanQRMB0GA1UdDgQWBBTJbr9XVrnoaTZ7\n" +
                "fRveXsaNEfGK+TBeBgNVHSAEVzBVMFMGByqDDgMDAgMwSDAhBggrBgEFBQcCARYV\n" +
                "aHR0cDovL3BraS5nb3Yua3ovY3BzMCMGCCsGAQUFBwICMBcMFWh0dHA6Ly9wa2ku\n" +
                "Z292Lmt6L2NwczBWBgNVHR8ETzBNMEugSaBHhiFodHRwOi8vY3JsLnBraS5nb3Yu\n" +
                "a3ovbmNhX3JzYS5jcmyGImh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX3JzYS5j\n" +
                "cmwwWgYDVR0uBFMwUTBPoE2gS4YjaHR0cDovL2NybC5wa2kuZ292Lmt6L25jYV9k\n" +
                "X3JzYS5jcmyGJGh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX2RfcnNhLmNybDBi\n" +
                "BggrBgEFBQcBAQRWMFQwLgYIKwYBBQUHMAKGImh0dHA6Ly9wa2kuZ292Lmt6L2Nl\n" +
                "cnQvbmNhX3JzYS5jZXIwIgYIKwYBBQUHMAGGFmh0dHA6Ly9vY3NwLnBraS5nb3Yu\n" +
                "a3owDQYJKoZIhvcNAQELBQADggIBAI7wPodm1e5eoWkdRgPEmgJGthziHItfLXmi\n" +
                "F+KkoKETYWKLB3bmFP2EQHKzet3oXooM6DM88ZngK/fZO1LHPrUzp4J6Fs71+9IH\n" +
                "ZD0IZshNbzOXpOMBe6CtyEQhcL+qAFEhWZCMFnfNZpS2m6N1j+IZPqGoj2LqIoBj\n" +
                "hDX7hTzuvXQkSZ4AWlRsryoNF8xcMtb5pOFu5p13l6n13CvdabaR1/zemmBIy2cJ\n" +
                "QfFIBvQF72Zi10bcdsYgpwCNWq2qeW0g3bXdZXLX7+k5lUt8hRwTMHbl2CBe2tc6\n" +
                "xqTZwqCySxYoK9VBnFcPBK3nLxpmgNbT/6P/4tV0p+ANjNchJKLE0a1hEPZKG+eC\n" +
                "OUDmpp3yp1+k1ETqqVWLLRuPL48yYNWbWa0A7WksTZUWlWWri5XxlLAKwMtQBNnT\n" +
                "qgUOe0Rf0knvAzLwjhiQLoKvfLCYklAyVsQVjuKKTBeKra9GzCfgsa5tS1EMr5M3\n" +
                "0hU6jIYQ3cZQfoP6MPvyzeHtCnWbXytCEGoYsganegV5vC52JCQ+VKe58cohWfee\n" +
                "XGLalRTF9vsBgkDOW8GCH/5iCz/xRgtkGfuZ6G5ZX72IQubj1iIhchg/o6dnduwy\n" +
                "3C3X76dA7UGHSX/KEsED9T0s3dxzUSaTJpRihmNpqXUS2MTex9UpUipxgiHpLnxA\n" +
                "NYPkB9Mw\n" +
                "-----END CERTIFICATE-----\n" +
                "</pem>\n" +
                "                                <serialNumber>6d65b937b865f623b3bde78984039c3a3cfbc566</serialNumber>\n" +
                "                                <UCertificateTemplateAlias>individ</UCertificateTemplateAlias>\n" +
                "                                <UTemplateTypeAlias>individ_sign</UTemplateTypeAlias>\n" +
                "                            </listUCertificate>\n" +
                "                            <listUCertificate>\n" +
                "                                <pem>-----BEGIN CERTIFICATE-----\n" +
                "MIIGkjCCBHqgAwIBAgIUKPVlaqDnIQoYBbqpQPtZz6w7ohkwDQYJKoZIhvcNAQEL\n" +
                "BQAwUjELMAkGA1UEBhMCS1oxQzBBBgNVBAMMOtKw0JvQotCi0KvSmiDQmtCj05jQ\n" +
                "m9CQ0J3QlNCr0KDQo9Co0Ksg0J7QoNCi0JDQm9Cr0pogKFJTQSkwHhcNMTkxMDEz\n" +
                "MDYyNjE5WhcNMjAxMDEyMDYyNjE5WjCB1DEqMCgGA1UEAwwh0JPQm9Cj0KXQntCS\n" +
                "INCa0J7QndCh0KLQkNCd0KLQmNCdMRUwEwYDVQQEDAzQk9Cb0KPQpdCe0JIxGDAW\n" +
                "BgNVBAUTD0lJTjc5MDEwNDMwMDgzMDELMAkGA1UEBhMCS1oxFTATBgNVBAcMDNCQ\n" +
                "0JvQnNCQ0KLQqzEVMBMGA1UECAwM0JDQm9Cc0JDQotCrMRkwFwYDVQQqDBDQn9CQ\n" +
                "0JLQm9Ce0JLQmNCnMR8wHQYJKoZIhvcNAQkBFhBWT0hVTEdAR01BSUwuQ09NMIIB\n" +
                "IjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAx5sW1CyNXlkhPvO98SyangRI\n" +
                "8lWZ5ZpOjykpfLmT0cPScmXfepp57MnoB7+Iv7dc1POVISkf5EIiUSxBtqTeEVNc\n" +
                "ijIQsQ4AtYMje8G187DQRnIZcQWB73AA8LuOBRR5/ynd8dA6sRbTM26nOcAaIx84\n" +
                "hAPMEQ+zLcVQ+MrPYHpzEbIFdERwt8KUQwO9CIMCyFznXB3BLfKLhX2vfxxJv3dc\n" +
                "llvcZE/BV7ZwaVJHTotFygk8zg7LPyI/riPTBDaDZMnYWiMfM1L2ncSYg7GfUwhJ\n" +
                "ra3OT/WC71irohdQAscEZGen2uGJN13j7yoFeQ5g/VMN58V9JwnkSlDt7lD3vQID\n" +
                "AQABo4IB2zCCAdcwDgYDVR0PAQH/BAQDAgWgMB0GA1UdJQQWMBQGCCsGAQUFBwMC\n" +
                "Bggqgw4DAwQBATAPBgNVHSMECDAGgARbanQRMB0GA1UdDgQWBBRVMPAxQxEJqN3+\n" +
                "PHHMnt0dwc5U+TBeBgNVHSAEVzBVMFMGByqDDgMDAgQwSDAhBggrBgEFBQcCARYV\n" +
                "aHR0cDovL3BraS5nb3Yua3ovY3BzMCMGCCsGAQUFBwICMBcMFWh0dHA6Ly9wa2ku\n" +
                "Z292Lmt6L2NwczBWBgNVHR8ETzBNMEugSaBHhiFodHRwOi8vY3JsLnBraS5nb3Yu\n" +
                "a3ovbmNhX3JzYS5jcmyGImh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX3JzYS5j\n" +
                "cmwwWgYDVR0uBFMwUTBPoE2gS4YjaHR0cDovL2NybC5wa2kuZ292Lmt6L25jYV9k\n" +
                "X3JzYS5jcmyGJGh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX2RfcnNhLmNybDBi\n" +
                "BggrBgEFBQcBAQRWMFQwLgYIKwYBBQUHMAKGImh0dHA6Ly9wa2kuZ292Lmt6L2Nl\n" +
                "cnQvbmNhX3JzYS5jZXIwIgYIKwYBBQUHMAGGFmh0dHA6Ly9vY3NwLnBraS5nb3Yu\n" +
                "a3owDQYJKoZIhvcNAQELBQADggIBAFRGWjcJqJRPzJZqN4lSIPnOYUvG3J6M4FuP\n" +
                "rv+t5ATaRBZjjE3s+yWB0nPIzcHiy1zpAfgn1fv+JZMhuQ8PgQjGnKMtB3skZkJ0\n" +
                "JEfBBX8SfIDEdxG5jwnYezjSx+0CV22UefdiDYYUh/d4hMGB9wknN5K5W03Zjwou\n" +
                "hiL+UyCj6uY0YxEGI86qJwSaMDhYjBbSjhL3KlCVB83YPoBELFdZmBHdMbqlpVNB\n" +
                "v2euuw3+lUT/UJkN6aMAFhJ1zad5ME8RxTvlj3hchHvjWptQVivRNJ+vsSlawsXD\n" +
                "LVOiEFMXyTmGrajuxrKMXwydZUWVqv+IwdjovO4orIYXBgNgIyvyQ+aowdzGplYo\n" +
                "nDfscELVDj3pvVEZZ3xOEC2/Z/wejzdk7YbY+E6xUdBCLkPgyHUP1Ye030IbH3xR\n" +
                "KcF66z97HxBIdnl5UU/tvB4YHZEOc+r7gHImlH+N+cbJn1hc5qf4piLwYs5XF/i6\n" +
                "wRubTXDApuFaq38qq4i9iLiLP1lhObf8G6zz7CE/sMbet1F/ZuVxdJmiWk7sPCcN\n" +
                "z5wc08Od15q3XVPeB04hKuyaX/0IODN6LpP+Al7Ip71NtG/F+fuW9tcfPLVa9gyh\n" +
                "gQfaHFTVxlDevMt4ElO1sOYiTm4YzUG6bTyGL5OmMojYFRxVC7s0TK/dRx6S7f84\n" +
                "t7hZR+0N\n" +
                "-----END CERTIFICATE-----\n" +
                "</pem>\n" +
                "                                <serialNumber>28f5656aa0e7210a1805baa940fb59cfac3ba219</serialNumber>\n" +
                "                                <UCertificateTemplateAlias>individ</UCertificateTemplateAlias>\n" +
                "                                <UTemplateTypeAlias>individ_auth</UTemplateTypeAlias>\n" +
                "                            </listUCertificate>\n" +
                "                            <listUCertificate>\n" +
                "                                <pem>-----BEGIN CERTIFICATE-----\n" +
                "MIIGkjCCBHqgAwIBAgIUL1HGXGa3WnShmqBacUZEeyp2MEIwDQYJKoZIhvcNAQEL\n" +
                "BQAwUjELMAkGA1UEBhMCS1oxQzBBBgNVBAMMOtKw0JvQotCi0KvSmiDQmtCj05jQ\n" +
                "m9CQ0J3QlNCr0KDQo9Co0Ksg0J7QoNCi0JDQm9Cr0pogKFJTQSkwHhcNMTkxMDEz\n" +
                "MDYyNjE5WhcNMjAxMDEyMDYyNjE5WjCB1DEqMCgGA1UEAwwh0JPQm9Cj0KXQntCS\n" +
                "INCa0J7QndCh0KLQkNCd0KLQmNCdMRUwEwYDVQQEDAzQk9Cb0KPQpdCe0JIxGDAW\n" +
                "BgNVBAUTD0lJTjc5MDEwNDMwMDgzMDELMAkGA1UEBhMCS1oxFTATBgNVBAcMDNCQ\n" +
                "0JvQnNCQ0KLQqzEVMBMGA1UECAwM0JDQm9Cc0JDQotCrMRkwFwYDVQQqDBDQn9CQ\n" +
                "0JLQm9Ce0JLQmNCnMR8wHQYJKoZIhvcNAQkBFhBWT0hVTEdAR01BSUwuQ09NMIIB\n" +
                "IjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0+kYmeaqcV2TwsSXVmpvzvEY\n" +
                "j/gMclRl7Avux4cdMcs7LXLFfg50qNmQPCP6fDH/vqtdKk6HM/rwWgGYmT0hvcjn\n" +
                "UFFnpiSgO2r3y5I+j2aZkvs/u1pmpNfNYw63g7+V3iWPVOjJ/sZGuS9CtKaihVH1\n" +
                "Zt0ZDPHFdhshmWIzrjW56ZQAAsmSBd6PBmt2N1lJON/DOJ8RAWU/zVLzmlr/rP1V\n" +
                "LO1Z2BticEzAKuyDWwc+PJdlD2hsSGfZ6kq6oHshz0E5HVqejVGmi6sTIWC+uTUN\n" +
                "a10lRAmBO3lWyrTsyOktSJho6NXGRwXDifIalQN0318EoOhlks+4zAiqGbdWqQID\n" +
                "AQABo4IB2zCCAdcwDgYDVR0PAQH/BAQDAgbAMB0GA1UdJQQWMBQGCCsGAQUFBwME\n" +
                "Bggqgw4DAwQBATAPBgNVHSMECDAGgARbanQRMB0GA1UdDgQWBBS/M0AD7IltzpF0\n" +
                "mDPwpx608KRavTBeBgNVHSAEVzBVMFMGByqDDgMDAgMwSDAhBggrBgEFBQcCARYV\n" +
                "aHR0cDovL3BraS5nb3Yua3ovY3BzMCMGCCsGAQUFBwICMBcMFWh0dHA6Ly9wa2ku\n" +
                "Z292Lmt6L2NwczBWBgNVHR8ETzBNMEugSaBHhiFodHRwOi8vY3JsLnBraS5nb3Yu\n" +
                "a3ovbmNhX3JzYS5jcmyGImh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX3JzYS5j\n" +
                "cmwwWgYDVR0uBFMwUTBPoE2gS4YjaHR0cDovL2NybC5wa2kuZ292Lmt6L25jYV9k\n" +
                "X3JzYS5jcmyGJGh0dHA6Ly9jcmwxLnBraS5nb3Yua3ovbmNhX2RfcnNhLmNybDBi\n" +
                "BggrBgEFBQcBAQRWMFQwLgYIKwYBBQUHMAKGImh0dHA6Ly9wa2kuZ292Lmt6L2Nl\n" +
                "cnQvbmNhX3JzYS5jZXIwIgYIKwYBBQUHMAGGFmh0dHA6Ly9vY3NwLnBraS5nb3Yu\n" +
                "a3owDQYJKoZIhvcNAQELBQADggIBAGshEkwdODdZ/jmYP79nb9MPUqGPygS4rFV5\n" +
                "C0JWD5fdoEqplbWfhLOA2X/Ox4bpU+31mYjA1/fhFRTt8gVcnciuPzVr9pPK9tXe\n" +
                "2kU5RTQAGmsFAud+qeXj38DjR6e/CZ8RWraB5vUgJTV6krdXJOHgsd4VxQlTEBro\n" +
                "QV7i+780X2ND8U0HPiFyasYuxaSZip4hfjtL4RL/sNGQg6YjRuDeEwazhPz+QqJ0\n" +
                "1gZgHUDlqO+lUys/1nZEoHYazBQrws1+KKjTXFqN4uyybkE0LNSHQXSL36ps2MSJ\n" +
                "yUf3gmX8yOMlLZxDsdGlyw2jz+Z2YejkC4ol+aHxUcb1Ke5RrNZMmO+3FtLTgL4L\n" +
                "IoVGqrwHtvzi5j9WQAeDv0c+F5URRaYSzUsprHHw+Tb/Jn5V+QsGwdjfY8EYOcT9\n" +
                "0nHrVWYQpF+IJEnK4uK590/cB/4LMAfelVC+Kn2FHoMMs1HL+eaHjKxPzpCTl7R3\n" +
                "PBpSahrblWpmXYxU5MxaV9HnI4Ua08wuzhNup3+uFdXNM7a01ge1drxkewBKQDNw\n" +
                "yKoiXQdxos0bYD82gZdFGEUzkRnq/xrm71iUA8gWxTt4E+CY9o1VZF9OD50MkI2p\n" +
                "IKHBmy9CBDQj8Og+N+DGRBLWFJ5VqX2OGyqmllaJhWAdIBJk51DhG3xfLl9hhakW\n" +
                "nJFxECSd\n" +
                "-----END CERTIFICATE-----\n" +
                "</pem>\n" +
                "                                <serialNumber>2f51c65c66b75a74a19aa05a7146447b2a763042</serialNumber>\n" +
                "                                <UCertificateTemplateAlias>individ</UCertificateTemplateAlias>\n" +
                "                                <UTemplateTypeAlias>individ_sign</UTemplateTypeAlias>\n" +
                "                            </listUCertificate>\n" +
                "                            <listUCertificate>\n" +
                "                                <pem>-----BEGIN CERTIFICATE-----\n" +
                "MIIGeTCCBGGgAwIBAgIUQZrUh4vD2ZjUvmsOo+Od/450Gk8wDQYJKoZIhvcNAQEL\n" +
                "BQAwUjELMAkGA1UEBhMCS1oxQzBBBgNVBAMMOtKw0JvQotCi0KvSmiDQmtCj05jQ\n" +
                "m9CQ0J3QlNCr0KDQo9Co0Ksg0J7QoNCi0JDQm9Cr0pogKFJTQSkwHhcNMTkwMjE1\n" +
                "MDU0NjI3WhcNMjAwMjE1MDU0NjI3WjCBuzEqMCgGA1UEAwwh0JPQm9Cj0KXQntCS\n" +
                "INCa0J7QndCh0KLQkNCd0KLQmNCdMRUwEwYDVQQEDAzQk9Cb0KPQpdCe0JIxGDAW\n" +
                "BgNVBAUTD0lJTjc5MDEwNDMwMDgzMDELMAkGA1UEBhMCS1oxGTAXBgNVBAcMENCT\n" +
                "LiDQkNCb0JzQkNCi0KsxGTAXBgNVBAgMENCTLiDQkNCb0JzQkNCi0KsxGTAXBgNV\n" +
                "BCoMENCf0JDQktCb0J7QktCY0KcwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEK\n" +
                "AoIBAQDJ02CDl4Cu+4t0OyE/XFc4zEo5Yo/9e6hX8AxxjBguGwvhHz5P+aJjmLo+\n" +
                "VGIakvppY+lo3QWUMzRwZ5W+nkOcr3YMinLnMIkMx6hZ17akGd5nv3yFtLa8wUXn\n" +
                "/lpyyc0xl55I3pNYVJJXd2lnwkuz5Z72/QnV+JXk4/A00Fy6f3KVXCdSr69pH0wU\n" +
                "ZzPHCjN4uYZZ2UpGbCL27FFQR/Vg4Y8s9XB/YlMmmY4rulSMMc7Uq0OsaN4/rXdS\n" +
                "n5BxxCSasVxXNx8h23+6bRLA6yi3rJqBmq1IjXiqut1SlaDlbIQ6+DHMw5SaE7k0\n" +
                "WiP7nfTfO3iOR9Z+W3JgLcsZP7V9AgMBAAGjggHbMIIB1zAOBgNVHQ8BAf8EBAMC\n" +
                "BsAwHQYDVR0lBBYwFAYIKwYBBQUHAwQGCCqDDgMDBAEBMA8GA1UdIwQIMAaABFtq\n" +
                "dBEwHQYDVR0OBBYEFIIx8jglpYkNIbV1ClyVjJ6UZiyVMF4GA1UdIARXMFUwUwYH\n" +
                "KoMOAwMCAzBIMCEGCCsGAQUFBwIBFhVodHRwOi8vcGtpLmdvdi5rei9jcHMwIwYI\n" +
                "KwYBBQUHAgIwFwwVaHR0cDovL3BraS5nb3Yua3ovY3BzMFYGA1UdHwRPME0wS6BJ\n" +
                "oEeGIWh0dHA6Ly9jcmwucGtpLmdvdi5rei9uY2FfcnNhLmNybIYiaHR0cDovL2Ny\n" +
                "bDEucGtpLmdvdi5rei9uY2FfcnNhLmNybDBaBgNVHS4EUzBRME+gTaBLhiNodHRw\n" +
                "Oi8vY3JsLnBraS5nb3Yua3ovbmNhX2RfcnNhLmNybIYkaHR0cDovL2NybDEucGtp\n" +
                "Lmdvdi5rei9uY2FfZF9yc2EuY3JsMGIGCCsGAQUFBwEBBFYwVDAuBggrBgEFBQcw\n" +
                "AoYiaHR0cDovL3BraS5nb3Yua3ovY2VydC9uY2FfcnNhLmNlcjAiBggrBgEFBQcw\n" +
                "AYYWaHR0cDovL29jc3AucGtpLmdvdi5rejANBgkqhkiG9w0BAQsFAAOCAgEACA9U\n" +
                "Y1IXY7B/sAMufPI7/ExCRTbqLCnnzdP0HAO61ZgwdIyD7cUVPGfOSWXPI2qk5ZIn\n" +
                "fQ46QylZArs5bt7SbQ6VDGjZYaabnb285t+lHLj2QAeT8sXkIdnalnhhGe4BKr4i\n" +
                "kS+pThNLx2eMsBFN4RcnoaeClEPCVj1MUWEXALi1WhTrU4GOavH2O30uBfsv6omH\n" +
                "WDc/GqJQvMb+lgTeaPrySyB6CPDzp6zIQTKotUCs4q+ys9KB2IXcqDk5L0FyGEMf\n" +
                "/VovQbMNwwJuEwvch4HwnmGuKrWsK8MQWC8D4ah1w26NmDoFvKdObhzv613IXz4/\n" +
                "G2GTAC+krOO5jer6SBIlb3gJ5I0jePnNTxZBqJuBGslJWUXeiTQYSJGEFD9czC95\n" +
                "SZFVQIBadEUs6dGENZz6LZy5vZwILKu28yPPFIBjtM1h6HDL04rZAras15+Kaclg\n" +
                "H5zUnT5vgliO6LWi8g/NtR0bMjMUbcIKoV0cf6AJK0MroV3ePM/Vhj5nhL1XjvDX\n" +
                "OsSkgQiI7K1evJ77hOPjvZBwx+QzLaVuHj5w2Kbht2M8KC87eGcNqOsNSCz/DMLy\n" +
                "yqaSC+b4hxNV8vvyIoMFvW4xFLKC1eZsNSiONnYwAj8/jlT+JbBHd6FbtsKQc3Us\n" +
                "SlHOdhuvp469T7oIYPnezxIrd2HCPmuU3sfh5ys=\n" +
                "-----END CERTIFICATE-----\n" +
                "</pem>\n" +
                "                                <serialNumber>419ad4878bc3d998d4be6b0ea3e39dff8e741a4f</serialNumber>\n" +
                "                                <UCertificateTemplateAlias>individ</UCertificateTemplateAlias>\n" +
                "                                <UTemplateTypeAlias>individ_sign</UTemplateTypeAlias>\n" +
                "                            </listUCertificate>\n" +
                "                            <listUCertificate>\n" +
                "                                <pem>-----BEGIN CERTIFICATE-----\n" +
                "MIIGeTCCBGGgAwIBAgIUVr3HcpE79fnAuFb13O49VlB8zDwwDQYJKoZIhvcNAQEL\n" +
                "BQAwUjELMAkGA1UEBhMCS1oxQzBBBgNVBAMMOtKw0JvQotCi0KvSmiDQmtCj05jQ\n" +
                "m9CQ0J3QlNCr0KDQo9Co0Ksg0J7QoNCi0JDQm9Cr0pogKFJTQSkwHhcNMTkwMjE1\n" +
                "MDU0NjI3WhcNMjAwMjE1MDU0NjI3WjCBuzEqMCgGA1UEAwwh0JPQm9Cj0KXQntCS\n" +
                "INCa0J7QndCh0KLQkNCd0KLQmNCdMRUwEwYDVQQEDAzQk9Cb0KPQpdCe0JIxGDAW\n" +
                "BgNVBAUTD0lJTjc5MDEwNDMwMDgzMDELMAkGA1UEBhMCS1oxGTAXBgNVBAcMENCT\n" +
                "LiDQkNCb0JzQkNCi0KsxGTAXBgNVBAgMENCTLiDQkNCb0JzQkNCi0KsxGTAXBgNV\n" +
                "BCoMENCf0JDQktCb0J7QktCY0KcwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEK\n" +
                "AoIBAQCK0c/1x7AZcavPHV7iUTFD2IcRLUbZVy4ruuOEjhaLN9/zlFPK2KJ4XTeA\n" +
                "Yk7oZLFVLwBPeqSNJa9sLCeoYqjzlOqOYVpZ6jkEPZNBFDxgtGiOsAbpKFqp41oW\n" +
                "DE5MFI63n9Px3ZzEhcJDxFZ5xbzFGzZBxaebzrOmAhVvk42MKgXT2c8TTc3RUO7g\n" +
                "2rJH85qzV8AZnNnSxEBiMmUIR8kOLxkvVCXnhLjiO6MzDZjJgG3u4QLp8saHfc02\n" +
                "1IHQ2gSRr8aGtRgSAYY7JeqyxBKHo6hmFSMnkMz+OB9dcV+xqPnmwM7+RBrDpKQR\n" +
                "KX7526qxOsjsgJkhrGdf/AqQaUlFAgMBAAGjggHbMIIB1zAOBgNVHQ8BAf8EBAMC\n" +
                "BaAwHQYDVR0lBBYwFAYIKwYBBQUHAwIGCCqDDgMDBAEBMA8GA1UdIwQIMAaABFtq\n" +
                "dBEwHQYDVR0OBBYEFNDY+MoWRZ3Ta2Ua3k6QlWOmuV6sMF4GA1UdIARXMFUwUwYH\n" +
                "KoMOAwMCBDBIMCEGCCsGAQUFBwIBFhVodHRwOi8vcGtpLmdvdi5rei9jcHMwIwYI\n" +
                "KwYBBQUHAgIwFwwVaHR0cDovL3BraS5nb3Yua3ovY3BzMFYGA1UdHwRPME0wS6BJ\n" +
                "oEeGIWh0dHA6Ly9jcmwucGtpLmdvdi5rei9uY2FfcnNhLmNybIYiaHR0cDovL2Ny\n" +
                "bDEucGtpLmdvdi5rei9uY2FfcnNhLmNybDBaBgNVHS4EUzBRME+gTaBLhiNodHRw\n" +
                "Oi8vY3JsLnBraS5nb3Yua3ovbmNhX2RfcnNhLmNybIYkaHR0cDovL2NybDEucGtp\n" +
                "Lmdvdi5rei9uY2FfZF9yc2EuY3JsMGIGCCsGAQUFBwEBBFYwVDAuBggrBgEFBQcw\n" +
                "AoYiaHR0cDovL3BraS5nb3Yua3ovY2VydC9uY2FfcnNhLmNlcjAiBggrBgEFBQcw\n" +
                "AYYWaHR0cDovL29jc3AucGtpLmdvdi5rejANBgkqhkiG9w0BAQsFAAOCAgEATvOn\n" +
                "iADVIUylkb5tgRDcWfGe7danhY61Wch0jOp5Kz/moG7rF0I6dQkXxK+uJfQRGVoA\n" +
                "9w5j/Nz3Ctw1rvGvgMJVd++PNYwZOz92WRN4Rnlg/qfdODwy9kEM4+XzIroqW2qs\n" +
                "u7KAr4J/oVlyIH/Hp6NuvVOD2OZYuh6v4NQIg2CeF/WRXljf6YMgZfi5cL2/mZ1S\n" +
                "61SyYrzkQs7nnY0v2YT5r270W0pkn1QvzC0obQ9SYuIq/kk9rCtH1VA7PE0boGK7\n" +
                "yn6M1b9k7Ja5NNiC+fOxHc15FAfGUvPLOEb19Ogsm/bgzGMsJWcJSn7znMXmP9Vr\n" +
                "XqF7gO4O3zRXqwAOiCaXALi5ITujDsuwIdPeyLzJwYSp1M3xE3gV2FZYsQnUcx/d\n" +
                "q03zxopSqgMzhg/nlYRc1AapUzZ6x8R6rJIWO8Al68rHpV8FdV6GmaxsrvAOk6Ht\n" +
                "0UjyGjKq3sOwEBoUUscDbPhYvSFYxdczmfBwUQPHPwoUqCyf0ZGTY07xBOqq0RJB\n" +
                "fXuF+N2e76cOOStXR4ut3Sf3Q1SBLiPd+zMvg+pAI+uWF6eDYAcE+KyZx4NHi/yZ\n" +
                "lu+8GyAsesswzMoJ9bSI1al1j8EZSK9L9DUAik8H85xU+XYOCtvvTH3l4EoVX+OW\n" +
                "0TPL/umsXzTPjczfZLuuwh9ECzIeVka7296PRmQ=\n" +
                "-----END CERTIFICATE-----\n" +
                "</pem>\n" +
                "                                <serialNumber>56bdc772913bf5f9c0b856f5dcee3d56507ccc3c</serialNumber>\n" +
                "                                <UCertificateTemplateAlias>individ</UCertificateTemplateAlias>\n" +
                "                                <UTemplateTypeAlias>individ_auth</UTemplateTypeAlias>\n" +
                "                            </listUCertificate>\n" +
                "                        </UCertificates>\n" +
                "                    </data>\n" +
                "                </responseData>\n" +
                "            </response>\n" +
                "        </ns2:SendMessageResponse>\n" +
                "    </soap:Body>\n" +
                "</soap:Envelope>";

        return res_message;
    }

    public static String revokeResponse() {
        String response = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                "    <soap:Body>\n" +
                "        <ns2:SendMessageResponse xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://model.api.user.quaberex.gov.kz\">\n" +
                "            <response>\n" +
                "                <responseInfo>\n" +
                "                    <messageId>7a4ce58d-cb79-4735-8ea2-6e764618eaa6</messageId>\n" +
                "                    <responseDate>2019-11-06T11:04:30.060+06:00</responseDate>\n" +
                "                    <status>\n" +
                "                        <code>001</code>\n" +
                "                    </status>\n" +
                "                </responseInfo>\n" +
                "                <responseData>\n" +
                "                    <data xmlns:ns5=\"http://responses.model.api.user.quaberex.gov.kz\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns5:revokeCertificateResponse\">\n" +
                "                        <success>true</success>\n" +
                "                        <results>\n" +
                "                            <serialNumber>6715c56e4194f7455a67956d6a19adafb59b94cc</serialNumber>\n" +
                "                            <success>true</success>\n" +
                "                        </results>\n" +
                "                    </data>\n" +
                "                </responseData>\n" +
                "            </response>\n" +
                "        </ns2:SendMessageResponse>\n" +
                "    </soap:Body>\n" +
                "</soap:Envelope>";

        return response;
    }

    public static EdsCertificateInfo certDataFoRevoke(){
        EdsCertificateInfo edsCertificateInfo = new EdsCertificateInfo();
        edsCertificateInfo.setPem("" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "");
        edsCertificateInfo.setSerialNumber("6715c56e4194f7455a67956d6a19adafb59b94cc");
        edsCertificateInfo.setTypeAlias("individ_auth");
        edsCertificateInfo.setTemplateAlias("individ");
        return edsCertificateInfo;
    }
}
