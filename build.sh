#!/bin/sh
# Installs what the build needs (Debian's aapt, framework-res.apk, unzip) if missing, then
# builds and runs the tests. Extra arguments go to Maven, e.g. sh build.sh -Dtest=AppStart
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res unzip
fi
exec mvn -B -ntp test "$@"
