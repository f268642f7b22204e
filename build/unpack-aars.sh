#!/usr/bin/env bash
# android-libs: each .aar -> target/aar/<g.a-v>/; its classes.jar and libs/*.jar -> target/classes;
# their res/ rewritten by aapt1-compat.py so that Debian's aapt v1 reads it.
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
# pre-AndroidX AARs (android.support.*), newest served: rewritten for AndroidX by jetifier ($2: its class path)
for f in "$target"/aar-files/com.sothree.slidinguppanel.library-*.aar; do
  if [ -f "$f" ]; then java -cp "$2" "$here/Jetify.java" "$f" "${f%.aar}-jetified.aar"; rm "$f"; fi
done
# another list of AARs than last time: unpack all again, so that no class of an earlier version stays
list=$(cd "$target/aar-files" && ls *.aar)
if [ "$list" != "$(cat "$target/aar-list.txt" 2>/dev/null)" ]; then
  rm -rf "$target/aar" "$target/classes"
  echo "$list" > "$target/aar-list.txt"
fi
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=$target/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes" > /dev/null
  done
  touch "$dir/.done"
done
python3 "$here/aapt1-compat.py" "$target"/aar/*/res
