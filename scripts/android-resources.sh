#!/usr/bin/env bash
# Android part of the build, called by the pom at generate-sources with the build directory:
# puts each unpacked AAR's classes on the class path (into target/classes; the tests' own AARs into
# target/test-aar-classes), compiles the app's
# resources with the AARs' res/ through Debian's aapt into one resources apk, writes the R classes
# of the library packages only (the app's own R classes are committed), and tells Robolectric
# where the apk, manifest and assets are.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$aars"
mkdir -p "$target/classes" "$aars"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$aars/$name"
  # aapt reads only the <item type="id"> form of an id that newer AARs write as <id>, wants
  # @+id where a layout names an id before declaring it, and takes no format for a platform attribute.
  [ -d "$aars/$name/res/values" ] && sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$aars/$name"/res/values/*.xml
  [ -d "$aars/$name/res" ] && find "$aars/$name/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
done
sargs=()
packages=()
for dir in "$aars"/*/; do
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    sargs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# Keep only the Kotlin module files of META-INF: kotlinc finds top-level functions through them.
find "$target/classes/META-INF" -type f ! -name '*.kotlin_module' -delete 2>/dev/null || true
# The AARs that only the tests use (Robolectric's androidx.test): their classes for the test class path.
mkdir -p "$target/test-aar-classes"
for aar in "$target"/test-aar-files/*.aar; do
  [ -f "$aar" ] && [ ! -f "$target/aar-files/$(basename "$aar")" ] || continue
  unzip -qo "$aar" classes.jar -d "$target/test-aar-files/tmp" && unzip -qo "$target/test-aar-files/tmp/classes.jar" -d "$target/test-aar-classes"
done
rm -rf "$target/test-aar-classes/META-INF"
own=" com.gartevio.shengdachexian1 com.example.insurance com.example.common com.elvotix.yhb com.elvotix.library com.example.netlibrary "
extra=$(printf '%s\n' "${packages[@]}" | sort -u | while read -r p; do [[ "$own" == *" $p "* ]] || printf '%s:' "$p"; done)

gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${sargs[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --custom-package aapt.unused --extra-packages "${extra%:}" \
  -F "$target/resources.apk"
rm -rf "$gen/aapt"
python3 "$base/scripts/swap-attr-type.py" "$target/resources.apk" "$gen"

config=$target/android-test-config/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.gartevio.shengdachexian1
PROPS
