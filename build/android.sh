#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by pom.xml:
#   r   - unpack the AARs (classes into target/classes or target/test-classes, res/ for aapt)
#         and generate R.java for com.evreza and every library package with Debian's aapt
#   apk - package the resource APK (resources, manifest, assets) that Robolectric loads
set -euo pipefail
step=$1
framework=$2
cd "$(dirname "$0")/.."
target=target
aars=$target/aar

res_args=(-S src/main/res)
extra=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt_package() {
  local IFS=:
  aapt package -f --auto-add-overlay -I "$framework" -M src/main/AndroidManifest.xml \
    "${res_args[@]}" --extra-packages "${extra[*]}" "$@"
}

case $step in
  r)
    rm -rf "$aars"
    mkdir -p "$aars" $target/classes $target/test-classes $target/generated-sources/r
    for aar in $target/aars/main/*.aar $target/aars/test/*.aar; do
      name=$(basename "$aar" .aar)
      [ -d "$aars/$name" ] && continue
      into=$target/classes
      case $aar in */test/*) into=$target/test-classes ;; esac
      unzip -q -o "$aar" -d "$aars/$name"
      for jar in "$aars/$name"/classes.jar "$aars/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$into"
      done
      case $aar in */test/*) rm -rf "${aars:?}/$name" ;; esac
    done
    exec "$0" r-java "$framework"
    ;;
  r-java)
    aapt_package -m -J $target/generated-sources/r
    ;;
  apk)
    assets=()
    [ -d $target/assets ] && assets=(-A $target/assets)
    aapt_package "${assets[@]}" -F $target/resources.ap_
    mkdir -p $target/test-classes/com/android/tools
    echo "android_resource_apk=$(pwd)/$target/resources.ap_" > $target/test-classes/com/android/tools/test_config.properties
    ;;
esac
