#!/bin/bash
# Unpacks the AAR dependencies onto the class paths and links the resources with Debian's aapt:
# writes the resource APK, the libraries' R classes and Robolectric's test_config.properties.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack() {
    for a in $T/$1/*.aar; do
        n=$(basename "$a" .aar)
        unzip -qo "$a" -d $T/aar/$n
        if [ -f $T/aar/$n/classes.jar ]; then unzip -qo $T/aar/$n/classes.jar -d $T/$2 -x 'META-INF/*'; fi
    done
}
unpack aars classes
unpack test-aars test-classes
RES=""
for d in $T/aar/*/res; do RES="$RES -S $d"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --custom-package androidx.appcompat \
    --extra-packages androidx.core:androidx.appcompat.resources:com.davemorrissey.labs.subscaleview \
    -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
