// Plain stand-in for Firebase Dynamic Links: the link builder and its parameter groups, written as query
// parameters of a long link under the domain prefix.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();
        private String domainUriPrefix = "";

        Builder() {
        }

        public Builder setLink(Uri link) {
            params.put("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            Uri.Builder builder = Uri.parse(domainUriPrefix).buildUpon().path("/");
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            return new DynamicLink(builder.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            final Uri uri = buildDynamicLink().getUri();
            return Tasks.forResult(() -> uri);
        }
    }

    private static class Parameters {
        final Map<String, String> params = new LinkedHashMap<>();
    }

    public static final class AndroidParameters extends Parameters {
        public static final class Builder {
            private final AndroidParameters built = new AndroidParameters();

            public Builder() {
            }

            public AndroidParameters build() {
                return built;
            }
        }
    }

    public static final class IosParameters extends Parameters {
        public static final class Builder {
            private final IosParameters built = new IosParameters();

            public Builder(String bundleId) {
                built.params.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                built.params.put("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return built;
            }
        }
    }

    public static final class GoogleAnalyticsParameters extends Parameters {
        public static final class Builder {
            private final GoogleAnalyticsParameters built = new GoogleAnalyticsParameters();

            public Builder() {
            }

            public Builder setSource(String source) {
                built.params.put("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                built.params.put("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                built.params.put("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return built;
            }
        }
    }

    public static final class SocialMetaTagParameters extends Parameters {
        public static final class Builder {
            private final SocialMetaTagParameters built = new SocialMetaTagParameters();

            public Builder() {
            }

            public Builder setTitle(String title) {
                built.params.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                built.params.put("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                built.params.put("si", imageUrl.toString());
                return this;
            }

            public SocialMetaTagParameters build() {
                return built;
            }
        }
    }

    public static final class NavigationInfoParameters extends Parameters {
        public static final class Builder {
            private final NavigationInfoParameters built = new NavigationInfoParameters();

            public Builder() {
            }

            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                built.params.put("efr", forcedRedirectEnabled ? "1" : "0");
                return this;
            }

            public NavigationInfoParameters build() {
                return built;
            }
        }
    }
}
