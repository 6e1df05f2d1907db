#!/usr/bin/env bash
# Starts the program: builds the app, starts the backend stand-in (stubs/backend) as its own
# process, and runs the app under Robolectric from its manifest (ScarApplication, then the
# launcher activity), printing what each screen shows (com.gartevio.shengdachexian1.AppStart).
#
#   scripts/start.sh              start the app and follow the screens it opens by itself
#   scripts/start.sh --new-user   act as a new user: accept the agreement, go through the guide,
#                                 log in with the stand-in's demo account, end on the main screen
#   scripts/start.sh --new-user USER PASSWORD   the same with another account of the stand-in
#
# BUILD_DIR (default target) is the Maven build directory; the stand-in's log is BUILD_DIR/backend.log.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$(realpath -m "${BUILD_DIR:-target}")
mvn -B -q -Dstyle.color=never -Dbuild.dir="$target" test-compile
mvn -B -q -Dstyle.color=never -Dbuild.dir="$target" dependency:build-classpath -Dmdep.includeScope=test \
  -Dmdep.outputFile="$target/start-classpath.txt" > /dev/null
deps=$(cat "$target/start-classpath.txt")

java -cp "$target/classes:$deps" backend.BackendStandIn 0 > "$target/backend.url" 2> "$target/backend.log" &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do
  [ -s "$target/backend.url" ] && break
  kill -0 $backend 2>/dev/null || { cat "$target/backend.log" >&2; exit 1; }
  sleep 0.1
done
url=$(head -n 1 "$target/backend.url")

java -Drobolectric.usePreinstrumentedJars=false -Xmx2g --add-opens java.base/java.io=ALL-UNNAMED \
  -Dscar.page.url="${url}page/" -Dscar.map.url="$url" -Dscar.pgyer.url="$url" -Dscar.oss.endpoint="$url" \
  -Dyhb.base.url="${url}zfb/" \
  -cp "$target/test-classes:$target/classes:$target/android-test-config:$target/test-aar-classes:$deps" \
  com.gartevio.shengdachexian1.AppStart --backend "$url" "$@"
