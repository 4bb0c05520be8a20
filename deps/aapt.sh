#!/bin/sh
# Runs Debian's aapt over the app's resources and the unpacked AARs' resources (see pom.xml).
# $1: folder of unpacked AARs; $2: framework-res.apk. Run from the app's folder.
set -e
aars=$1
framework=$2
# Their values hold <id name=".."/>, which this aapt rejects; the app declares those ids itself.
skip=" lifecycle-runtime lifecycle-viewmodel savedstate material coordinatorlayout "
res=""
packages=""
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
    case "$skip" in
        *" $name "*) ;;
        *) [ -d "$dir/res" ] && res="$res -S $dir/res" ;;
    esac
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$framework" -J target/generated-sources/r -F target/android/resources.ap_ \
    --extra-packages "$packages"
