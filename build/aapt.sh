#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven fetched into target/aars,
# puts their classes on the class path (target/classes), and has aapt make R for the app and for
# every library package with resources, plus the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
R=$(mktemp -d "$T/r.XXXX")
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/generated-sources"
RES=(); PKGS=()
classes() { unzip -q -o "$1" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; }
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && classes "$d/classes.jar"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && classes "$j"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # androidx resources repeat the support library's under the same names: their R comes from those.
    case "$pkg" in androidx.*) ;; *) RES+=(-S "$d/res") ;; esac
    PKGS+=("$pkg")
  fi
done
PKGS+=(net.garvedex.videcrop)
extra=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk \
  -J "$R" -F "$T/resources.ap_" --extra-packages "$extra"
rm -rf "$T/generated-sources/r" && mv "$R" "$T/generated-sources/r"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=info.zalnozo.materials
PROPS
