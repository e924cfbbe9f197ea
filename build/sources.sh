#!/usr/bin/env bash
# Source step of the Maven build (exec-maven-plugin, phase generate-sources).
# usage: sources.sh <basedir> <target-dir>
# Copies src/main/java to target/src-main, less the first-commit files that build/keep-out.txt
# names (one path a line, then '#' and why it is kept out): kotlinc has no source excludes.
set -euo pipefail
B=$1; T=$2; OUT=$T/src-main; LIST=$T/src-main.list
rm -rf "$OUT"; mkdir -p "$OUT"
sed -E 's/[[:space:]]*#.*//; /^[[:space:]]*$/d; s#^src/main/java/##' "$B/build/keep-out.txt" | sort -u > "$T/keep-out.sorted"
(cd "$B/src/main/java" && find . -type f | sed 's#^\./##' | sort) | comm -23 - "$T/keep-out.sorted" > "$LIST"
tar -C "$B/src/main/java" -cf - -T "$LIST" | tar -C "$OUT" -xf -
echo "[sources] $(wc -l < "$LIST") source files, $(wc -l < "$T/keep-out.sorted") kept out"
