#!/usr/bin/env bash
# The start command: MGovApp and SplashActivity under Robolectric against the stand-in server (stubs/server) with
# its sample data (stubs/server/sample, or -Dmgov.sample=DIR); prints what each screen shows and saves screenshots
# under app/target/start/. Extra arguments go to Maven (e.g. -o for offline).
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -Pstart -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@" package -pl app -am
