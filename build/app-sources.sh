#!/usr/bin/env bash
# Mirrors src/main/java into OUT without the paths given after OUT (relative to src/main/java): real
# folders (the Kotlin compiler does not enter linked ones) and a symlink for every file.
# The app compiles OUT (the exclusion list stands in app/pom.xml).
set -euo pipefail
src="$(cd "$(dirname "$0")/.." && pwd)/src/main/java"
out=$1
shift
rm -rf "$out"
python3 - "$src" "$out" "$@" <<'PY'
import os, sys
src, out, excluded = sys.argv[1], sys.argv[2], [e.strip('/') for e in sys.argv[3:]]
for e in excluded:
    if not os.path.exists(os.path.join(src, e)):
        sys.exit(f'app-sources: excluded path not found: {e}')
def mirror(rel):
    os.makedirs(os.path.join(out, rel), exist_ok=True)
    for name in sorted(os.listdir(os.path.join(src, rel))):
        r = os.path.join(rel, name) if rel else name
        if r in excluded:
            continue
        if os.path.isdir(os.path.join(src, r)):
            mirror(r)
        else:
            os.symlink(os.path.join(src, r), os.path.join(out, r))
mirror('')
PY
