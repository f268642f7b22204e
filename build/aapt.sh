#!/usr/bin/env bash
# app: Debian's aapt v1 -> R.java for the app, the code's other R packages and every AAR package
# (target/generated-sources/r) + target/android/resources.ap_ for Robolectric.
# usage: aapt.sh <app basedir> <app target> <android-libs target> <platform jar or apk>
set -euo pipefail
base=$1 target=$2 libs=$3 platform=$4
root=$(cd "$base/.." && pwd)
here=$(cd "$(dirname "$0")" && pwd)
gen=$target/generated-sources/r
pinned=$target/android/res-pinned
rm -rf "$gen" "$pinned"; mkdir -p "$gen" "$pinned/values" "$target/android"
# the committed R.java files keep their numbers: a public.xml made from them
python3 "$here/public-from-r.py" "$root/src/main/java" "$root/src/main/res" > "$pinned/values/public.xml"
pkgs=kz.valrinix.aitupay.mapper.common.uikit:kz.valrinix.aitupay.mapper.qr.screen.scan:kz.valrinix.aitupay.mapper.common.core
pkgs=$pkgs:kz.valrinix.aitupay.mapper.web.backref:kz.valrinix.aitupay.mapper.web.card:kz.valrinix.aitupay.mapper.web.core
pkgs=$pkgs:kz.valrinix.aitupay.mapper.common.files:com.example.social_wallet:q19.kenes_widget
args=()
[ -d "$root/src/main/res" ] && args+=(-S "$root/src/main/res")
args+=(-S "$pinned")
[ -d "$root/stubs/android/res" ] && args+=(-S "$root/stubs/android/res")
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
for d in "$libs"/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs=$pkgs:$p
done
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 24 \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" -I "$platform" \
  -J "$gen" --extra-packages "$pkgs" -F "$target/android/resources.ap_"
python3 "$here/trim-r.py" "$gen" "$libs/aar"
