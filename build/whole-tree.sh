#!/usr/bin/env bash
# Compiles the whole of src/main/java (and stubs/android) without failing, and writes the errors grouped by
# folder to target/whole-tree/errors-by-folder.txt (raw log: target/whole-tree/build.log).
# Kotlin errors come first: javac runs (and reports the Java errors) only once the Kotlin sources compile.
# Dagger's generated DaggerAppComponent is missing here (kapt doesn't run).
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/whole-tree
mkdir -p "$out"
MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g}" mvn -B -Pwhole-tree -DskipTests "$@" package -pl app -am > "$out/build.log" 2>&1
python3 - "$PWD" "$out" <<'PY'
import collections, re, sys
root, out = sys.argv[1], sys.argv[2]
errs = collections.defaultdict(set)
for line in open(f'{out}/build.log', encoding='utf-8', errors='replace'):
    m = re.match(r'\[ERROR\] (?:file://)?(/[^:\[\]]+\.(?:kt|java))[:\[](\d+)[,:](\d+)\]?:? ?(.*)', line.strip())
    if not m:
        continue
    path = m.group(1).replace(root + '/', '')
    parts = path.split('/')
    depth = 5
    for prefix, d in (('src/main/java/kz/fenvomex/mgov/features/', 8), ('src/main/java/kz/fenvomex/mgov/', 7),
                      ('src/main/java/kz/valrinix/aitupay/mapper/', 8)):
        if path.startswith(prefix):
            depth = d
            break
    folder = '/'.join(parts[:min(depth, len(parts) - 1)])
    errs[folder].add(f'{path}:{m.group(2)}: {m.group(4)}')
with open(f'{out}/errors-by-folder.txt', 'w') as f:
    for folder in sorted(errs):
        f.write(f'== {folder} ({len(errs[folder])})\n' + ''.join(e + '\n' for e in sorted(errs[folder])))
total = sum(len(v) for v in errs.values())
print(f'{total} errors in {len(errs)} folders: {out}/errors-by-folder.txt')
for folder in sorted(errs, key=lambda k: -len(errs[k]))[:60]:
    print(f'{len(errs[folder]):6} {folder}')
PY
