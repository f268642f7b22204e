package kz.valrinix.aitupay.mapper.confirmation.model;

public final class R {
  private R() {
  }
}
