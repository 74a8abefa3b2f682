#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go beside the app's, and aapt
# makes R for the app and for each AAR with resources, and the resource package Robolectric loads.
set -e
cd "$(dirname "$0")/.."
t=target gen=target/generated-sources/r
rm -rf $t/aar-x $gen
mkdir -p $t/classes $gen $t/test-classes/com/android/tools
res=(-S src/main/res) pkgs=
for a in $t/aar/*.aar; do
  d=$t/aar-x/$(basename $a .aar)
  mkdir -p $d && unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    res+=(-S $d/res) pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages ${pkgs#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $t/resources.ap_
# src holds com.lorvidor.video.Manifest.
rm $gen/com/lorvidor/video/Manifest.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lorvidor.video\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
