#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes into target/classes,
# androidx.test:monitor into target/test-classes, res/ beside) and generates R with aapt.
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; out="$aars/unpacked"
mkdir -p "$target/classes" "$target/test-classes" "$out" "$target/generated-sources/r"
res_args=(); pkgs=()
for f in "$aars"/*.aar "$aars"/test/*.aar; do
  name="$(basename "$f" .aar)"; dir="$out/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"; touch "$dir/.done"
  fi
  dest="$target/classes"; case "$f" in */test/*) dest="$target/test-classes";; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*' >/dev/null 2>&1 || true
  case "$f" in */test/*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for f in "$aars"/*.jar; do [ -f "$f" ] && unzip -q -o "$f" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1 || true; done
pkgs+=(com.st.videohelper com.qiyukf.unicorn)
extra="$(IFS=:; echo "${pkgs[*]}")"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
