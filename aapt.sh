#!/bin/bash
# Run by pom.xml: unpacks the AARs in target/aar onto the class paths, then makes and compiles R and
# writes the resources apk that Robolectric reads.
set -e
cd target
mkdir -p aarx gen classes test-classes/com/android/tools
res= pkgs=
for aar in aar/*.aar; do
    dir=aarx/$(basename $aar .aar)
    rm -rf $dir
    unzip -qo $aar -d $dir
    case $aar in *androidx.test*) out=test-classes;; *) out=classes;; esac
    unzip -qo $dir/classes.jar -d $out
    if [ -d $dir/res/values ]; then
        res="$res -S $dir/res"
        pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages $(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd:) \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.apk
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.sollatro.photobgedit\n' \
    $PWD/resources.apk $(dirname $PWD)/src/main/AndroidManifest.xml > test-classes/com/android/tools/test_config.properties
