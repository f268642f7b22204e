package kz.valrinix.aitupay.mapper.auth.data.common;

public final class R {
	private R() { } // no instances
}
