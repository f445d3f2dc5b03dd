#!/bin/bash
# Lays out the compiled source set: target/generated-sources/app holds a copy of each file of
# src/main/java except those the pom's build.excluded lists (paths under src/main/java).
# Args: <basedir> <build dir> <excluded paths, whitespace-separated>
set -euo pipefail
B=$1; EXCLUDED=" $(echo ${3:-}) "
OUT=$2/generated-sources/app
rm -rf $OUT; mkdir -p $OUT
cd $B/src/main/java
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | while read -r f; do
  case "$EXCLUDED" in *" $f "*) continue;; esac
  mkdir -p "$OUT/$(dirname "$f")"; cp -p "$f" "$OUT/$f"
done
