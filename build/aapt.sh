#!/bin/bash
# Unpacks each AAR (classes into the build's classes, res/ for aapt) and makes R for the app,
# the basic module and every AAR package, plus the resource table Robolectric reads.
# $1: the build directory (default target).
set -e
B=$(realpath -m ${1:-target})
mkdir -p $B/classes $B/generated-sources/r
S=""; P=""
for f in $B/aar/*.aar; do n=${f%.aar}; mkdir -p $n; [ -f $n/AndroidManifest.xml ] || (cd $n && jar xf ../$(basename $f))
  [ -d $n/res ] && S="$S -S $n/res"
  P="$P:$(grep -o 'package="[^"]*"' $n/AndroidManifest.xml | cut -d'"' -f2)"
  [ -f $n/classes.jar ] && (cd $B/classes && jar xf $n/classes.jar)
done
aapt package -f -m -J $B/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  --auto-add-overlay --extra-packages "${P#:}:com.lannerio.sent.basic" \
  -I /usr/share/android-framework-res/framework-res.apk -F $B/resources.ap_
