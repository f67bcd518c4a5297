#!/bin/sh
# Unpacks the AAR dependencies onto the class path, then runs Debian's aapt to make R and the
# resources file Robolectric reads. Run by Maven (maven-antrun-plugin) in generate-sources.
set -e
base="$1"
target="$base/target"
out="$target/aar"
rm -rf "$out" && mkdir -p "$out" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"
res_args=""
packages=""
for scope in compile runtime test; do
  [ -d "$target/aars/$scope" ] || continue
  dest="$target/classes"
  [ "$scope" = test ] && dest="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$out/$name"
    unzip -qo "$aar" -d "$out/$name"
    for jar in "$out/$name/classes.jar" "$out/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    if [ "$scope" != test ] && [ -d "$out/$name/res" ]; then
      # aapt v1 does not take <id name="x"/>.
      find "$out/$name/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
      res_args="$res_args -S $out/$name/res"
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -n 1)
      packages="$packages:$pkg"
    fi
  done
done
assets=""
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" $res_args $assets \
  --extra-packages "${packages#:}" -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melnerix.icontrolcenterios18
PROPS
