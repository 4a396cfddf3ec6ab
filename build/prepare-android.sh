#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the classes of the AARs (and their plain jars) copied to
# target/libs into target/classes, then makes R for the app and each library package, and the
# resource table Robolectric reads, with Debian's aapt (package aapt + android-framework-res).
set -eu
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/aars $t/generated-sources/r $t/test-classes/com/android/tools
res=()
pkgs=()
for f in $t/libs/*; do
  n=$(basename "$f")
  n=${n%.*}
  case "$f" in
    *.jar) unzip -qqo "$f" -d $t/classes ;;
    *.aar)
      d=$t/aars/$n
      [ -d "$d" ] || unzip -qqo "$f" -d "$d"
      [ ! -f "$d/classes.jar" ] || unzip -qqo "$d/classes.jar" -d $t/classes
      [ ! -d "$d/res" ] || res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)") ;;
  esac
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lanratia.fleetekuser
PROPS
