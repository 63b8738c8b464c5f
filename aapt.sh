#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that copy-dependencies put
# in target/aars, puts their classes on the class paths, and links the app's and the libraries'
# resources with Debian's aapt into R classes and target/myassetsin.ap_ for Robolectric.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for kind in main test; do
  for aar in "$t"/aars/$kind/*/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "$t/aar/$name" ] && continue
    unzip -qo "$aar" -d "$t/aar/$name"
    out="$t/classes"; [ $kind = test ] && out="$t/test-classes"
    for jar in "$t/aar/$name"/classes.jar "$t/aar/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ $kind = main ] && [ -n "$(ls -A "$t/aar/$name/res" 2>/dev/null)" ]; then
      # aapt v1 reads <id name="x"/> in values as an error; <item type="id"> means the same.
      find "$t/aar/$name/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$t/aar/$name/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$name/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/myassetsin.ap_"
# Robolectric reads the target SDK from the manifest file, resources and assets from the .ap_.
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(pwd)/$t/myassetsin.ap_" "$(pwd)/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
