package kz.valrinix.aitupay.mapper.user.model;

public final class R {
    private R() {
    }
}
