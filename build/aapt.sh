#!/bin/bash
# Unpacks the AARs: classes onto the class path, resources fixed for aapt v1, then R.java and the resource apk.
set -e
T=target; rm -rf $T/aar-res $T/generated-sources/r; mkdir -p $T/aar-res $T/generated-sources/r $T/classes
S=""
P=""
for aar in $T/aar/*.aar; do
  n=$(basename $aar .aar); d=$T/aar-res/$n; mkdir -p $d
  unzip -q -o $aar classes.jar 'res/*' AndroidManifest.xml R.txt -d $d 2>/dev/null || true
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -x 'META-INF/*' 2>/dev/null -d $T/classes
  # Kotlin finds top-level functions (core-ktx's View.isVisible...) only through META-INF/*.kotlin_module.
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar 'META-INF/*.kotlin_module' 2>/dev/null -d $T/classes || true
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -s $d/R.txt ] && [ "$p" != androidx.lifecycle.runtime ] && P="$P:$p"
  if [ -d $d/res ]; then
    find $d/res -path '*/values*/*.xml' | xargs -r sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g'
    find $d/res -path '*/layout*/*.xml' | xargs -r sed -i 's#"@id/#"@+id/#g'
    S="$S -S $d/res"
  fi
done
aapt package -f -m -A src/main/assets --auto-add-overlay --non-constant-id -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ \
  --extra-packages ${P#:}
