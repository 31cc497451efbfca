#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that the pom copied to target/aars, puts their
# classes on the class path (target/classes), and compiles src/main/res with every library's res/
# using Debian's aapt into R.java (target/generated-sources/r) and the resource apk that
# Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
gen=$t/generated-sources/r
work=$t/aar-unpacked
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen" "$work"
mkdir -p "$gen" "$work" "$t/classes" "$t/assets" "$t/test-libs"

# Libraries whose resources must win over the others' come first.
first="qmui BaseRecyclerViewAdapterHelper material glide appcompat"
order=$(for n in $first; do echo "$n"; done; for f in "$t"/aars/*.aar; do n=$(basename "$f" .aar); [[ " $first " == *" $n "* ]] || echo "$n"; done)

res_args=(-S "$top/src/main/res")
packages=
for n in $order; do
  d=$work/$n
  unzip -qo "$t/aars/$n.aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/assets/"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither <id name/> nor a format on an android: attribute, and wants @+id in layouts.
    find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    res_args+=(-S "$d/res")
    packages=${packages:+$packages:}$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
  fi
done

# androidx.test:monitor is for the tests alone.
unzip -qo "$t/test-aars/monitor.aar" classes.jar -d "$work/monitor"
mv "$work/monitor/classes.jar" "$t/test-libs/monitor.jar"

rm -f "$t/classes/META-INF/MANIFEST.MF"

aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$t/assets" -I "$framework" -J "$gen" -F "$t/resources.ap_" --extra-packages "$packages"
# aapt writes megabytes of javadoc into each R.java: dropping it makes javac much faster.
find "$gen" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs' {} +

# Robolectric finds the manifest and the resources through this file on the test class path.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.pobne.sihng.igol
EOF
