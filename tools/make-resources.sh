#!/usr/bin/env bash
# Build step, run by the pom in generate-sources after the AARs are copied into target/aar:
# - unpacks each AAR and puts each AAR's classes (classes.jar and libs/*.jar) into target/classes, so that they are on
#   the compile and test class path (Maven puts no AAR there);
# - makes R.java for the app, for each library's package and for the other R packages the sources
#   import, with Debian's aapt from src/main/res and the AARs' res/;
# - writes the resource package and the test_config.properties that Robolectric loads.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
t=${2:-$base/target}
aar=$t/aar
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/robolectric/com/android/tools"

stamp=$aar/.classes-done
if [ ! -f "$stamp" ]; then
  for a in "$aar"/*.aar; do
    rm -rf "${a%.aar}" && unzip -qo "$a" -d "${a%.aar}"
  done
  for j in "$aar"/*/classes.jar "$aar"/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
  done
  rm -rf "$t/classes/META-INF"
  # test-only AARs (Robolectric's androidx.test) go onto the test class path only
  for a in "$t"/aar-test/*.aar; do
    [ -f "$a" ] && unzip -qo "$a" classes.jar -d "${a%.aar}" && unzip -qo "${a%.aar}/classes.jar" -d "$t/robolectric"
  done
  rm -rf "$t/robolectric/META-INF"
  touch "$stamp"
fi

res=(-S "$base/src/main/res")
packages=com.torbeza:library.com.core23library
for d in "$aar"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages=$packages:$p
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/robolectric/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.welnetix.dentalplanet
EOF
