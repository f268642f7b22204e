package kz.valrinix.aitupay.mapper.did.domain;

public final class R {
  private R() {
  }
}
