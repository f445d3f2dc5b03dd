#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin:copy put in target/aar/{main,test},
# puts their classes on the class path (target/classes, target/test-classes),
# patches their res/ for aapt v1, and runs aapt: R.java for the app + every library
# package, and the binary resource apk that Robolectric loads.
# Args: <basedir> <build dir> <extra R packages, colon-separated>
set -euo pipefail
B=$1; T=$2; EXTRA=${3:-}
 X=$T/aar/x
FW=/usr/share/android-framework-res/framework-res.apk
STAMP=$T/aar/.stamp
# skip when nothing changed (AAR set, res/, manifest, this script)
if [ -f $STAMP ] && [ -f $T/resources.ap_ ] && [ -d $T/classes/androidx ] && \
   [ -z "$(find $T/aar/main $T/aar/test $B/src/main/res $B/src/main/AndroidManifest.xml $0 -newer $STAMP -print -quit)" ]; then
  echo "android-res: up to date"; exit 0; fi
rm -rf $X; mkdir -p $X $T/classes $T/test-classes $T/generated-sources/r
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  for f in $T/aar/$kind/*.aar; do
    n=$kind/$(basename $f .aar); mkdir -p $X/$n; unzip -q -o $f -d $X/$n
    # classes.jar (+ libs/*.jar) onto the class path
    for j in $X/$n/classes.jar $X/$n/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $dest; done
  done
done
S=(); P=()
for d in $X/*/*/; do
  [ -d $d/res ] || continue
  # aapt v1 vs aapt2-built AARs: <id name=x/> -> <item type="id">, no format= on android: attrs,
  # forward @id/ references -> @+id/
  find $d/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g'
  find $d/res -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  S+=(-S $d/res)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
PK=$(IFS=:; echo "${P[*]}")${EXTRA:+:$EXTRA}
rm -rf $T/generated-sources/r/*
ASSETS=(); [ -d $B/src/main/assets ] && ASSETS=(-A $B/src/main/assets)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $B/src/main/AndroidManifest.xml -S $B/src/main/res "${S[@]}" "${ASSETS[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PK"
{ set +x; } 2>/dev/null
touch $STAMP
